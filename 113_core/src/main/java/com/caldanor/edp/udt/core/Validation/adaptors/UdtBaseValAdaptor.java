/*
 * Base for UDT validation adaptors; pairs the given type with a CompReflector built for the
 * parameter types IValidationContext then IChangeDetail.
 */
package com.caldanor.edp.udt.core.Validation.adaptors;

import com.caldanor.edp.cef.core.action.CompReflector;
import com.caldanor.edp.cef.core.validation.builtinimpls.valadaptors.BaseValAdaptor;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.udt.api.Validation.IValidationContext;

public abstract class UdtBaseValAdaptor extends BaseValAdaptor {
	public UdtBaseValAdaptor(Class type) {
		super(type, new CompReflector(type, new Class[]{IValidationContext.class, IChangeDetail.class}));
	}
}
