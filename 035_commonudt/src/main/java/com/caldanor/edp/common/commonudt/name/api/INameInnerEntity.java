/*
 * Empty interface that INameentity combines with ICefDataType; it declares no members.
 */
package com.caldanor.edp.common.commonudt.name.api;

 public interface INameInnerEntity {
}
