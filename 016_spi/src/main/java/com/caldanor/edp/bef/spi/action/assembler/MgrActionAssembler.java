package com.caldanor.edp.bef.spi.action.assembler;

import com.caldanor.edp.bef.api.action.assembler.IMgrActionAssembler;
import com.caldanor.edp.bef.api.be.IBEManagerContext;

/**
 * Base of the assemblers of manager actions: holds the manager context.
 */
public class MgrActionAssembler implements IMgrActionAssembler {
	private final IBEManagerContext beManagerContext;

	public MgrActionAssembler(IBEManagerContext beManagerContext) {
		this.beManagerContext = beManagerContext;
	}

	@Override
	public IBEManagerContext getBEManagerContext() {
		return beManagerContext;
	}
}
