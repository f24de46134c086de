package com.caldanor.edp.bef.api.event.save;

import com.caldanor.edp.bef.api.be.BEInfo;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

import java.util.List;

/**
 * What a save hands to its listeners: the root changes being saved, the session and the business
 * entity.
 */
public class SaveEventArgs {
	private final List<IChangeDetail> changes;
	private final String funcSessionId;
	private final BEInfo beInfo;

	public SaveEventArgs(List<IChangeDetail> changes, String funcSessionId, BEInfo beInfo) {
		this.changes = changes;
		this.funcSessionId = funcSessionId;
		this.beInfo = beInfo;
	}

	public List<IChangeDetail> getChanges() {
		return changes;
	}

	public String getFuncSessionID() {
		return funcSessionId;
	}

	public BEInfo getBeInfo() {
		return beInfo;
	}

	public String getBeType() {
		return beInfo.getBEType();
	}
}
