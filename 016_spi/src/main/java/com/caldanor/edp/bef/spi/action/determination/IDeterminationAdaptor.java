/*
 * Extends the common determination contract with a single entry point that runs on an entity-level
 * context and a change detail.
 */
package com.caldanor.edp.bef.spi.action.determination;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.spi.determination.IDetermination;

public interface IDeterminationAdaptor extends IDetermination {
	void execute(IDeterminationContext context, IChangeDetail change);
}
