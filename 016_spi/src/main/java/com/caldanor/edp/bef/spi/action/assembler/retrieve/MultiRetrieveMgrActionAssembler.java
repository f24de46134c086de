/*
 * Carries the retrieve parameters for a manager-level retrieve of several entities, alongside the
 * manager context held by the base assembler.
 */
package com.caldanor.edp.bef.spi.action.assembler.retrieve;

import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.spi.action.assembler.MgrActionAssembler;

public class MultiRetrieveMgrActionAssembler extends MgrActionAssembler {
	private RetrieveParam retrieveParam;

	public MultiRetrieveMgrActionAssembler(IBEManagerContext beManagerContext, RetrieveParam para) {
		super(beManagerContext);
		// The parameter object is stored as given and may be null; subclasses read it through the
		// final getter.
		retrieveParam = para;
	}

	protected final RetrieveParam getRetrieveParam() {
		return retrieveParam;
	}
}
