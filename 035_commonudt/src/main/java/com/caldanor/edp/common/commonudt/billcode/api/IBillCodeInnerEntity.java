/*
 * An empty interface that IBillCodeentity combines with ICefDataType.
 */
package com.caldanor.edp.common.commonudt.billcode.api;

public interface IBillCodeInnerEntity {
}
