/*
 * An empty service interface that only inherits IBillStateBEManager.
 */
package com.caldanor.edp.common.commonudt.billstate.api;

public interface IBillStateService extends IBillStateBEManager {
}
