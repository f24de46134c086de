/*
 * Builds the assembler for the save action on a business-entity context and leaves all setup to
 * the base assembler.
 */
package com.caldanor.edp.bef.spi.action.assembler.save;

import com.caldanor.edp.bef.api.be.IBEContext;
import com.caldanor.edp.bef.spi.action.assembler.BEActionAssembler;

public class SaveActionAssembler extends BEActionAssembler {
	public SaveActionAssembler(IBEContext beContext) {
		super(beContext);

	}
}
