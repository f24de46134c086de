package com.caldanor.edp.bff.spi.assembler;

import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.bff.spi.AbstractFSAction;

import java.util.List;

final class AssemblerUtils {
	private AssemblerUtils() {
	}

	/** Runs the actions in order; none when the list is null. */
	static void deal(IFSManagerContext context, List<? extends AbstractFSAction<?>> actions) {
		if (actions == null) {
			return;
		}
		for (AbstractFSAction<?> action : actions) {
			action.deal(context);
		}
	}
}
