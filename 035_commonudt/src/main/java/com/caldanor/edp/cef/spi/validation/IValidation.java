package com.caldanor.edp.cef.spi.validation;

import com.caldanor.edp.cef.api.validation.ICefValidationContext;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

/**
 * A validation: runs on a change when canExecute says so.
 */
public interface IValidation {
	boolean canExecute(IChangeDetail change);

	void execute(ICefValidationContext context, IChangeDetail change);
}
