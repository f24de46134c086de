package com.caldanor.edp.bef.core.session;

import com.caldanor.edp.bef.api.lcp.BefContext;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The data of one business entity within a session: the root rows as they are now and as they
 * were read, the changes not yet saved (by root id, in order), the variables and the context.
 */
public class BefSessionItem {
	private final Map<String, IEntityData> currentData = new LinkedHashMap<>();
	private final Map<String, IEntityData> originalData = new HashMap<>();
	private final Map<String, IChangeDetail> changes = new LinkedHashMap<>();
	private final BefVariableData variables = new BefVariableData();
	private final BefContext befContext = new BefContext();

	public Map<String, IEntityData> getCurrentData() {
		return currentData;
	}

	public Map<String, IEntityData> getOriginalData() {
		return originalData;
	}

	public Map<String, IChangeDetail> getChanges() {
		return changes;
	}

	public BefVariableData getVariables() {
		return variables;
	}

	public BefContext getBefContext() {
		return befContext;
	}

	/** Forgets the rows and the changes. */
	public void clear() {
		currentData.clear();
		originalData.clear();
		changes.clear();
	}
}
