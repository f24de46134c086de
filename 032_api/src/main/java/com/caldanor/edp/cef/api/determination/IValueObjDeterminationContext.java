package com.caldanor.edp.cef.api.determination;

/**
 * Context handed to a value-object determination.
 */
public interface IValueObjDeterminationContext extends ICefDeterminationContext {
	String getPropertyName();
}
