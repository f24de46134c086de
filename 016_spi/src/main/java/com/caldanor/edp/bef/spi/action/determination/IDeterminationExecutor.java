/*
 * Functional interface for running determination logic on a context and a change, so a lambda can
 * supply it.
 */
package com.caldanor.edp.bef.spi.action.determination;

import com.caldanor.edp.bef.api.action.determination.IDeterminationContext;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

@FunctionalInterface
public interface IDeterminationExecutor {
	void execute(IDeterminationContext determinationContext, IChangeDetail change);
}
