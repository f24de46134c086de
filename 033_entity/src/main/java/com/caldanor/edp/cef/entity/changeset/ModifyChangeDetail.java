package com.caldanor.edp.cef.entity.changeset;

import com.caldanor.edp.cef.entity.i18n.MultiLanguageInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Changes of one entity row: its changed values and the changes of its child rows, by child node
 * code and child row ID.
 */
public class ModifyChangeDetail extends AbstractModifyChangeDetail {
	private final String dataId;
	private final Map<String, Map<String, IChangeDetail>> childChanges = new LinkedHashMap<>();
	private final Map<String, MultiLanguageInfo> multiLanguageInfos = new LinkedHashMap<>();

	public ModifyChangeDetail(String dataId) {
		this.dataId = dataId;
	}

	@Override
	public String getDataID() {
		return dataId;
	}

	public Map<String, Map<String, IChangeDetail>> getChildChanges() {
		return childChanges;
	}

	public Map<String, MultiLanguageInfo> getMultiLanguageInfos() {
		return multiLanguageInfos;
	}

	/**
	 * Adds a child row change under its node code. A second change of the same row is merged into
	 * the first: see {@link Util#merge}.
	 */
	public void addChildChangeSet(String childCode, IChangeDetail change) {
		Map<String, IChangeDetail> changes = childChanges.computeIfAbsent(childCode, key -> new LinkedHashMap<>());
		IChangeDetail existing = changes.get(change.getDataID());
		IChangeDetail merged = existing == null ? change : Util.merge(existing, change);
		if (merged == null) {
			changes.remove(change.getDataID());
		} else {
			changes.put(change.getDataID(), merged);
		}
	}

	/** A copy with its own maps of values, child changes and multi-language infos; the child changes themselves are shared. */
	@Override
	public ModifyChangeDetail clone() {
		ModifyChangeDetail copy = new ModifyChangeDetail(dataId);
		copy.getPropertyChanges().putAll(getPropertyChanges());
		childChanges.forEach((code, changes) -> copy.childChanges.put(code, new LinkedHashMap<>(changes)));
		copy.multiLanguageInfos.putAll(multiLanguageInfos);
		return copy;
	}
}
