/*
 * Validation context for a value object, adding the name of its holding property and the enclosing
 * parent context.
 */
package com.caldanor.edp.cef.api.validation;

public interface IValueObjValidationContext extends ICefValidationContext{
    String getPropertyName();
    ICefValidationContext getParentContext();
}
