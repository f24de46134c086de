package com.caldanor.edp.cef.spi.mgraction;

/**
 * Base of a manager action that yields a result.
 */
public abstract class CefMgrAction<TResult> {
	public abstract TResult execute();
}
