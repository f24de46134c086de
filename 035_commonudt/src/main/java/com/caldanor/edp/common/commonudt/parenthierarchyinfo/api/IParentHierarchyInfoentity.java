/*
 * Combines ICefDataType with IParentHierarchyInfoInnerEntity and declares no members of its own.
 */
package com.caldanor.edp.common.commonudt.parenthierarchyinfo.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

public interface IParentHierarchyInfoentity extends ICefDataType, IParentHierarchyInfoInnerEntity {
}
