/*
 * Same shape as DeleteMgrActionAssembler: only the manager context passes through, and no list of
 * ids is held here.
 */
package com.caldanor.edp.bef.spi.action.assembler.delete;

import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.spi.action.assembler.MgrActionAssembler;

public class MultiDeleteMgrActionAssembler extends MgrActionAssembler {
	public MultiDeleteMgrActionAssembler(IBEManagerContext beManagerContext) {
		super(beManagerContext);
	}
}
