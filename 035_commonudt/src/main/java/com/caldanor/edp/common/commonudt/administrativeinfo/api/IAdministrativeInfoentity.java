/*
 * Joins ICefDataType with the empty IAdministrativeInfoInnerEntity and adds no members.
 */
package com.caldanor.edp.common.commonudt.administrativeinfo.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

public interface IAdministrativeInfoentity extends ICefDataType, IAdministrativeInfoInnerEntity
{
}
