/*
 * UDT manager-action base that only forwards TResult to CefMgrAction.
 */
package com.caldanor.edp.udt.spi.MgrAction;

import com.caldanor.edp.cef.spi.mgraction.CefMgrAction;

public abstract class AbstractMgrAction<TResult> extends CefMgrAction<TResult> {

}
