/*
 * Adapts a validation component class to IValidation. Each execute builds a fresh component
 * through the CompReflector, passing the context and the change as constructor arguments, and then
 * runs it.
 */
package com.caldanor.edp.cef.core.validation.builtinimpls.valadaptors;

import com.caldanor.edp.cef.api.validation.ICefValidationContext;
import com.caldanor.edp.cef.core.action.CompReflector;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.spi.validation.AbstractValidationAction;
import com.caldanor.edp.cef.spi.validation.IValidation;

/**
 * Runs a validation component class: builds it with the context and the change, and executes it.
 */
public abstract class BaseValAdaptor implements IValidation {
	private final Class type;
	private final CompReflector reflector;

	protected BaseValAdaptor(Class type, CompReflector reflector) {
		this.type = type;
		this.reflector = reflector;
	}

	public Class getType() {
		return type;
	}

	@Override
	public boolean canExecute(IChangeDetail change) {
		// Accepts every change by default; a subclass can override this to filter changes.
		return true;
	}

	/**
	 * The reflector's constructor must accept the context and the change in that order. The
	 * instance it builds must be an AbstractValidationAction, or the cast throws
	 * ClassCastException.
	 */
	@Override
	public void execute(ICefValidationContext context, IChangeDetail change) {
		((AbstractValidationAction) reflector.createInstance(context, change)).execute();
	}
}
