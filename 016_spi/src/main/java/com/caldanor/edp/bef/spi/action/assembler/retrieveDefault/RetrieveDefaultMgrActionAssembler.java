/*
 * Builds the manager-level assembler for the default-retrieve action from the manager context
 * alone.
 */
package com.caldanor.edp.bef.spi.action.assembler.retrieveDefault;

import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.spi.action.assembler.MgrActionAssembler;

public class RetrieveDefaultMgrActionAssembler extends MgrActionAssembler {

	public RetrieveDefaultMgrActionAssembler(IBEManagerContext beManagerContext) {
		super(beManagerContext);
	}

}
