package com.caldanor.edp.cef.spi.determination;

import com.caldanor.edp.cef.api.determination.ICefDeterminationContext;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

/**
 * A determination: runs on a change when canExecute says so.
 */
public interface IDetermination {
	String getName();

	boolean canExecute(IChangeDetail change);

	void execute(ICefDeterminationContext context, IChangeDetail change);
}
