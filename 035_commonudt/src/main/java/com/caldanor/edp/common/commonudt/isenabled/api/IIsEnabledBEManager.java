/*
 * Empty interface with no members; IIsEnabledService extends it unchanged.
 */
package com.caldanor.edp.common.commonudt.isenabled.api;

public interface IIsEnabledBEManager {
}
