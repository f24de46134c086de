/*
 * Empty service interface that only inherits the empty IIsEnabledBEManager.
 */
package com.caldanor.edp.common.commonudt.isenabled.api;

public interface IIsEnabledService extends  IIsEnabledBEManager{
}
