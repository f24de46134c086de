/*
 * Adapts a UDT runtime context to the validation context interface. Template values and data are
 * read from the wrapped context on each call, and the data is cast to IUdtData. Parent context,
 * property name and entity display name are always null. Display-name lookups hand back the name
 * or enum value passed in.
 */
package com.caldanor.edp.udt.core.Validation;

import com.caldanor.edp.cef.api.validation.ICefValidationContext;
import com.caldanor.edp.udt.api.Udt.ITemplateValues;
import com.caldanor.edp.udt.api.Udt.IUdtContext;
import com.caldanor.edp.udt.api.Validation.IValidationContext;
import com.caldanor.edp.udt.entity.IUdtData;

/**
 * Validation context of a UDT over its runtime context. Names have no resource lookup here: they
 * are the codes themselves.
 */
public class UdtValidationContext implements IValidationContext {
	private final IUdtContext context;

	public UdtValidationContext(IUdtContext context) {
		this.context = context;
	}

	@Override
	public ITemplateValues getTemplateValues() {
		return context.getTemplateValues();
	}

	@Override
	public IUdtData getUdtData() {
		// The cast throws ClassCastException if the context holds data that is not an IUdtData.
		return (IUdtData) context.getData();
	}

	@Override
	public IUdtData getData() {
		return getUdtData();
	}

	@Override
	public String getPropertyName() {
		return null;
	}

	@Override
	public ICefValidationContext getParentContext() {
		// A null parent makes this context the root of any validation context chain.
		return null;
	}

	@Override
	public String getEntityI18nName() {
		return null;
	}

	@Override
	public String getPropertyI18nName(String propName) {
		return propName;
	}

	@Override
	public String getRefPropertyI18nName(String refPropName, String propName) {
		// The reference property name is ignored, so ("customer", "name") gives "name".
		return propName;
	}

	@Override
	public String getEnumValueI18nDisplayName(String enumtypename, String enumValue) {
		return enumValue;
	}
}
