package com.caldanor.edp.bef.spi.action.assembler;

import com.caldanor.edp.bef.api.be.IBEContext;

/**
 * Base of the assemblers of entity actions: holds the context of the row.
 */
public class BEActionAssembler {
	private final IBEContext beContext;

	public BEActionAssembler(IBEContext beContext) {
		this.beContext = beContext;
	}

	public IBEContext getBEContext() {
		return beContext;
	}
}
