/*
 * Joins ICefDataType and ICreatedByInnerEntity into one type, adding no members.
 */
package com.caldanor.edp.common.commonudt.udt.createdby.createdby.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

public interface ICreatedByentity extends ICefDataType, ICreatedByInnerEntity {

}
