/*
 * Builds the manager-level assembler for the save action and passes the manager context straight
 * to the base class.
 */
package com.caldanor.edp.bef.spi.action.assembler.save;

import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.spi.action.assembler.MgrActionAssembler;

public class SaveMgrActionAssembler extends MgrActionAssembler {
	public SaveMgrActionAssembler(IBEManagerContext beManagerContext) {
		super(beManagerContext);
	}
}
