/*
 * Base for a determination built around one context and one change, both fixed at construction. A
 * subclass implements execute, which takes no arguments and reads its inputs through getContext
 * and getChange.
 */
package com.caldanor.edp.cef.spi.determination;

import com.caldanor.edp.cef.api.determination.ICefDeterminationContext;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

/**
 * A determination bound to its context and the change it reacts to.
 */
public abstract class AbstractDeterminationAction {
	private final ICefDeterminationContext context;
	private final IChangeDetail change;

	protected AbstractDeterminationAction(ICefDeterminationContext context, IChangeDetail change) {
		this.context = context;
		this.change = change;
	}

	public ICefDeterminationContext getContext() {
		return context;
	}

	public IChangeDetail getChange() {
		return change;
	}

	public abstract void execute();
}
