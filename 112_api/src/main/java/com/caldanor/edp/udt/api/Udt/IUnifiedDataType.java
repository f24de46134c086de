/*
 * Value object that carries a settable parent validation context and property name, plus read-only
 * template values.
 */
package com.caldanor.edp.udt.api.Udt;

import com.caldanor.edp.cef.api.dataType.valueObj.ICefValueObject;
import com.caldanor.edp.cef.api.validation.ICefValidationContext;

public interface IUnifiedDataType extends ICefValueObject {
	ICefValidationContext getParentContext();
	void setParentContext(ICefValidationContext context);
	String getPropertyName();
	void setPropertyName(String name);
	ITemplateValues getTemplateValues();
}
