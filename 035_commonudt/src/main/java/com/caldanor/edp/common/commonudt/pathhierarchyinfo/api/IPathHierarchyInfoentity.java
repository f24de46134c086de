/*
 * Joins the framework data-type interface with the empty inner-entity interface and adds no
 * members.
 */
package com.caldanor.edp.common.commonudt.pathhierarchyinfo.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

public interface IPathHierarchyInfoentity extends ICefDataType, IPathHierarchyInfoInnerEntity{
}
