/*
 * Marker interface that adds no members to the value-object manager contract.
 */
package com.caldanor.edp.udt.api.Manager;

import com.caldanor.edp.cef.api.manager.ICefValueObjManager;

public interface IUdtManager extends ICefValueObjManager {

}
