package com.caldanor.edp.bef.spi.action.assembler.delete;

import com.caldanor.edp.bef.api.be.IBEManagerContext;
import com.caldanor.edp.bef.spi.action.assembler.MgrActionAssembler;

import java.util.List;

/**
 * Assembler of deleting child rows: the node path, the ids of the rows along it and the ids to
 * delete.
 */
public class DeleteChildMgrActionAssembler extends MgrActionAssembler {
	private final List<String> nodeCodes;
	private final List<String> hierachyIdList;
	private final List<String> ids;

	public DeleteChildMgrActionAssembler(IBEManagerContext beManagerContext, List<String> nodeCodes,
			List<String> hierachyIdList, List<String> ids) {
		super(beManagerContext);
		this.nodeCodes = nodeCodes;
		this.hierachyIdList = hierachyIdList;
		this.ids = ids;
	}

	public List<String> getNodeCodes() {
		return nodeCodes;
	}

	public List<String> getHierachyIdList() {
		return hierachyIdList;
	}

	public List<String> getIds() {
		return ids;
	}
}
