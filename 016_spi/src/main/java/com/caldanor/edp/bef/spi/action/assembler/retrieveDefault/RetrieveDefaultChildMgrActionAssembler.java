/*
 * Holds the node codes and hierarchy ids for a manager-level child default-retrieve and passes the
 * manager context to the base assembler.
 */
package com.caldanor.edp.bef.spi.action.assembler.retrieveDefault;

import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.spi.action.assembler.MgrActionAssembler;

import java.util.List;

public class RetrieveDefaultChildMgrActionAssembler extends MgrActionAssembler {
	/**
	 * Both lists are final references stored without copying, so later changes made through the
	 * caller's lists are visible here.
	 */
	private final List<String> nodeCodes;
	private final List<String> hierachyIdList;


	public RetrieveDefaultChildMgrActionAssembler(IBEManagerContext beManagerContext, List<String> nodeCodes,
			List<String> hierachyIdList) {
		super(beManagerContext);
		this.nodeCodes = nodeCodes;
		this.hierachyIdList = hierachyIdList;
	}

	public List<String> getNodeCodes() {
		return nodeCodes;
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<String> getHierachyIdList() {
		return hierachyIdList;
	}

}
