/*
 * Builds the assembler for adding a lock on a business entity and leaves all setup to the base
 * assembler.
 */
package com.caldanor.edp.bef.spi.action.assembler.retrieve;

import com.caldanor.edp.bef.api.be.IBEContext;
import com.caldanor.edp.bef.spi.action.assembler.BEActionAssembler;

public class AddLockActionAssembler extends BEActionAssembler {
	public AddLockActionAssembler(IBEContext beContext) {
		super(beContext);
	}
}
