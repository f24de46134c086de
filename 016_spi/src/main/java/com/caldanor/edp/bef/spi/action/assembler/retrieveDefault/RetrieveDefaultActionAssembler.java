/*
 * Builds the assembler for the default-retrieve action on a business-entity context and adds
 * nothing beyond the base assembler.
 */
package com.caldanor.edp.bef.spi.action.assembler.retrieveDefault;

import com.caldanor.edp.bef.api.be.IBEContext;
import com.caldanor.edp.bef.spi.action.assembler.BEActionAssembler;

public class RetrieveDefaultActionAssembler extends BEActionAssembler {

	public RetrieveDefaultActionAssembler(IBEContext context) {
		super(context);
	}

}
