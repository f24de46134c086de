/*
 * Carries the retrieve parameters for a manager-level retrieve action and passes the manager
 * context to the base assembler.
 */
package com.caldanor.edp.bef.spi.action.assembler.retrieve;

import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.spi.action.assembler.MgrActionAssembler;

public class RetrieveMgrActionAssembler extends MgrActionAssembler {
	private RetrieveParam retrieveParam;

	public RetrieveMgrActionAssembler(IBEManagerContext beManagerContext, RetrieveParam para) {
		super(beManagerContext);
		retrieveParam = para;
	}

	/**
	 * Final, so every subclass sees exactly the object passed to the constructor.
	 */
	protected final RetrieveParam getRetrieveParam() {
		return retrieveParam;
	}

}
