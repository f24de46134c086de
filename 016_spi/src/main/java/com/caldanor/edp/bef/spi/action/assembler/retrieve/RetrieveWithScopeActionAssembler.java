/*
 * Pairs a business-entity context with the retrieve parameters for a scoped retrieve action and
 * exposes them through a final getter.
 */
package com.caldanor.edp.bef.spi.action.assembler.retrieve;

import com.caldanor.edp.bef.api.be.IBEContext;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.spi.action.assembler.BEActionAssembler;

public class RetrieveWithScopeActionAssembler extends BEActionAssembler {
	private RetrieveParam retrieveParam;

	public RetrieveWithScopeActionAssembler(IBEContext beContext, RetrieveParam para) {
		super(beContext);
		retrieveParam = para;
	}

	protected final RetrieveParam getRetrieveParam() {
		return retrieveParam;
	}
}
