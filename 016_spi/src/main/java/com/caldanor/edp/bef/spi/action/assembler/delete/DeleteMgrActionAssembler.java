/*
 * Adds no fields to MgrActionAssembler; unlike DeleteChildMgrActionAssembler it carries only the
 * manager context, no ids.
 */
package com.caldanor.edp.bef.spi.action.assembler.delete;

import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.spi.action.assembler.MgrActionAssembler;

public class DeleteMgrActionAssembler extends MgrActionAssembler {
	public DeleteMgrActionAssembler(IBEManagerContext beManagerContext) {
		super(beManagerContext);
	}
}
