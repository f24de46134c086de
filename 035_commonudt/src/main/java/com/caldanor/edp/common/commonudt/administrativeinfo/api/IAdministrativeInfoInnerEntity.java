/*
 * Empty interface with no members, combined with ICefDataType in IAdministrativeInfoentity.
 */
package com.caldanor.edp.common.commonudt.administrativeinfo.api;

public interface IAdministrativeInfoInnerEntity
{
}
