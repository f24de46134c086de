/*
 * Member-less interface that IParentHierarchyInfoentity pairs with ICefDataType.
 */
package com.caldanor.edp.common.commonudt.parenthierarchyinfo.api;

 public interface IParentHierarchyInfoInnerEntity {
}
