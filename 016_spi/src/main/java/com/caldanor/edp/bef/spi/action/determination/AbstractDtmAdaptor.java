/*
 * Adaptor base that leaves the name, the execute check for a change, and execution on a context
 * and change entirely to concrete subclasses.
 */
package com.caldanor.edp.bef.spi.action.determination;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

public abstract class AbstractDtmAdaptor implements IDeterminationAdaptor {
	public abstract String getName();

	/**
	 * Decides from the change detail alone whether execute should run.
	 */
	public abstract boolean canExecute(IChangeDetail change);

	@Override
	public abstract void execute(IDeterminationContext context, IChangeDetail change);
}
