/*
 * Adapts the framework's generic determination call to a UDT-typed one that subclasses implement.
 */
package com.caldanor.edp.udt.spi.Determination;

import com.caldanor.edp.cef.api.determination.ICefDeterminationContext;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.spi.determination.IDetermination;
import com.caldanor.edp.udt.api.Determination.IDeterminationContext;

public abstract class AbstractDtmAdaptor implements IDetermination {
	@Override
	public abstract String getName();

	public abstract boolean CanExecute(IChangeDetail change);

	public abstract void execute(IDeterminationContext context, IChangeDetail change);

	public void execute(ICefDeterminationContext cefContext, IChangeDetail change) {
		// Throws ClassCastException unless the context is an IDeterminationContext; the typed
		// variable makes the next call resolve to the abstract overload instead of recursing.
		IDeterminationContext context = (IDeterminationContext)cefContext;
		execute(context, change);
	}

}
