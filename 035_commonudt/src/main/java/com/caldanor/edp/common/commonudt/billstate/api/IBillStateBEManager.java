/*
 * An empty manager interface for bill state that IBillStateService extends.
 */
package com.caldanor.edp.common.commonudt.billstate.api;

public interface IBillStateBEManager {

}
