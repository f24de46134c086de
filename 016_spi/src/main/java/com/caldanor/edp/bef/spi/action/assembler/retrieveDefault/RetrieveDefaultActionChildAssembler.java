/*
 * Builds the assembler for the child default-retrieve action on a business-entity context, handing
 * construction entirely to the base assembler.
 */
package com.caldanor.edp.bef.spi.action.assembler.retrieveDefault;

import com.caldanor.edp.bef.api.be.IBEContext;
import com.caldanor.edp.bef.spi.action.assembler.BEActionAssembler;

import java.util.List;

public class RetrieveDefaultActionChildAssembler extends BEActionAssembler {

	public RetrieveDefaultActionChildAssembler(IBEContext context, List<String> nodeCodes,
			List<String> hierachyIdList) {
		super(context);

	}

}
