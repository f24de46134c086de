package com.caldanor.edp.bef.spi.action.validation;

import com.caldanor.edp.bef.api.action.validation.IValidationContext;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

/**
 * A validation of a business-entity row: checks the change on its context and throws when it does
 * not hold.
 */
public abstract class AbstractValidation {
	private final IValidationContext context;
	private final IChangeDetail change;

	protected AbstractValidation(IValidationContext context, IChangeDetail change) {
		this.context = context;
		this.change = change;
	}

	public IValidationContext getContext() {
		return context;
	}

	public IChangeDetail getChange() {
		return change;
	}

	protected abstract void execute();
}
