package com.caldanor.edp.cef.core.validation.builtinimpls;

import com.caldanor.edp.cef.api.dataType.base.ICefDataTypeContext;
import com.caldanor.edp.cef.api.dataType.valueObj.ICefValueObjContext;
import com.caldanor.edp.cef.api.validation.ICefValidationContext;
import com.caldanor.edp.cef.core.validation.builtinimpls.valadaptors.BaseValAdaptor;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the validations of one moment (after modify, before save) of a value object on its change.
 */
public abstract class ValueObjValAssembler {
	private final List<BaseValAdaptor> validations = new ArrayList<>();

	public List<BaseValAdaptor> getValidations() {
		return validations;
	}

	public abstract ICefValidationContext getValidationContext(ICefValueObjContext context);

	/** The change the validations look at. */
	public IChangeDetail getChangeset(ICefDataTypeContext context) {
		return context.getChange();
	}

	/** Runs each validation whose canExecute accepts the change; nothing runs without a change. */
	public void execute(ICefValueObjContext context) {
		IChangeDetail change = getChangeset(context);
		if (change == null) {
			return;
		}
		ICefValidationContext validationContext = getValidationContext(context);
		for (BaseValAdaptor validation : validations) {
			if (validation.canExecute(change)) {
				validation.execute(validationContext, change);
			}
		}
	}
}
