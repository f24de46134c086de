/*
 * Declares no members of its own and only inherits the empty IAdministrativeInfoBEManager.
 */
package com.caldanor.edp.common.commonudt.administrativeinfo.api;

public interface IAdministrativeInfoService extends IAdministrativeInfoBEManager
{
}
