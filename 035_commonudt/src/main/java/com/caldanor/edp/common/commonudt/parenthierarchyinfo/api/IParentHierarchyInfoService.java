/*
 * Service interface for ParentHierarchyInfo that adds nothing to IParentHierarchyInfoBEManager.
 */
package com.caldanor.edp.common.commonudt.parenthierarchyinfo.api;

public interface IParentHierarchyInfoService extends IParentHierarchyInfoBEManager {
}
