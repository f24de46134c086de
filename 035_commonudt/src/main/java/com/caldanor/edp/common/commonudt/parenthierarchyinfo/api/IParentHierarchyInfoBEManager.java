/*
 * Empty manager interface for ParentHierarchyInfo; its service interface extends it unchanged.
 */
package com.caldanor.edp.common.commonudt.parenthierarchyinfo.api;

public interface IParentHierarchyInfoBEManager{

}
