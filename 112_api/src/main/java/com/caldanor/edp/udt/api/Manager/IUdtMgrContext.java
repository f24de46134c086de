/*
 * Value-object manager context that also exposes an IUdtManager.
 */
package com.caldanor.edp.udt.api.Manager;

import com.caldanor.edp.cef.api.manager.valueObj.ICefValueObjManagerContext;

public interface IUdtMgrContext extends ICefValueObjManagerContext{

	IUdtManager getUdtManager();
}
