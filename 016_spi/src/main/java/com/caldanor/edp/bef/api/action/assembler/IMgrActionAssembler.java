package com.caldanor.edp.bef.api.action.assembler;

import com.caldanor.edp.bef.api.be.IBEManagerContext;

/**
 * Assembles a manager action: gives the context the action runs in.
 */
public interface IMgrActionAssembler {
	IBEManagerContext getBEManagerContext();
}
