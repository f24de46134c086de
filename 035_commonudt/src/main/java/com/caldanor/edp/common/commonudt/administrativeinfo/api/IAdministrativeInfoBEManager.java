/*
 * Empty interface with no members, which IAdministrativeInfoService extends.
 */
package com.caldanor.edp.common.commonudt.administrativeinfo.api;

public interface IAdministrativeInfoBEManager
{
}
