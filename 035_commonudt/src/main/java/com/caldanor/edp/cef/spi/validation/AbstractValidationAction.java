package com.caldanor.edp.cef.spi.validation;

import com.caldanor.edp.cef.api.validation.ICefValidationContext;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

/**
 * Base of a validation component: built with its context and the change, then executed.
 */
public abstract class AbstractValidationAction {
	private final ICefValidationContext context;
	private final IChangeDetail change;

	protected AbstractValidationAction(ICefValidationContext context, IChangeDetail change) {
		this.context = context;
		this.change = change;
	}

	public ICefValidationContext getContext() {
		return context;
	}

	public IChangeDetail getChange() {
		return change;
	}

	public abstract void execute();
}
