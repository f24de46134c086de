/*
 * Pairs a business-entity context with the retrieve parameters for a single-entity retrieve action
 * and exposes those parameters to subclasses.
 */
package com.caldanor.edp.bef.spi.action.assembler.retrieve;

import com.caldanor.edp.bef.api.be.IBEContext;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.spi.action.assembler.BEActionAssembler;

public class RetrieveActionAssembler extends BEActionAssembler {
	private RetrieveParam retrieveParam;

	public RetrieveActionAssembler(IBEContext beContext, RetrieveParam para) {
		super(beContext);
		retrieveParam = para;
	}

	/**
	 * Final, so subclasses read the parameters but cannot substitute their own source for them.
	 */
	protected final RetrieveParam getRetrieveParam() {
		return retrieveParam;
	}
}
