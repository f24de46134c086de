/*
 * Joins ICefDataType and INameInnerEntity into one type without adding members.
 */
package com.caldanor.edp.common.commonudt.name.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

public interface INameentity extends ICefDataType, INameInnerEntity {
}
