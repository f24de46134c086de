package com.caldanor.edp.bef.spi.action.assembler.retrieve;

import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.api.parameter.retrieve.RetrieveParam;
import com.caldanor.edp.bef.spi.action.assembler.MgrActionAssembler;

/**
 * Manager-level counterpart of RetrieveActionAssembler, built from a manager context instead of an
 * entity context.
 */
public class RetrieveMgrActionAssembler extends MgrActionAssembler {
	private RetrieveParam privateRetrieveParam;

	public RetrieveMgrActionAssembler(IBEManagerContext beManagerContext, RetrieveParam para) {
		super(beManagerContext);
		privateRetrieveParam = para;
	}

	protected final RetrieveParam getRetrieveParam() {
		return privateRetrieveParam;
	}

}
