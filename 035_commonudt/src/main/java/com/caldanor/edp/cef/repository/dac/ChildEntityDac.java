package com.caldanor.edp.cef.repository.dac;

import com.caldanor.edp.cef.entity.entity.ICefData;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.repository.assembler.AbstractDataAdapterExtendInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access of a child node; its rows hold the ID of their parent row.
 */
public abstract class ChildEntityDac extends EntityDac {
	private final EntityDac parentDac;

	public ChildEntityDac(EntityDac parentDac) {
		this.parentDac = parentDac;
	}

	public EntityDac getParentDac() {
		return parentDac;
	}

	/** The extend infos added to the node, and those that the parent's infos hold for it. */
	@Override
	public List<AbstractDataAdapterExtendInfo> getExtendInfos() {
		List<AbstractDataAdapterExtendInfo> extendInfos = new ArrayList<>(super.getExtendInfos());
		for (AbstractDataAdapterExtendInfo parentInfo : parentDac.getExtendInfos()) {
			AbstractDataAdapterExtendInfo extendInfo = parentInfo.getChildExtendInfos().get(getNodeCode());
			if (extendInfo != null) {
				extendInfos.add(extendInfo);
			}
		}
		return extendInfos;
	}

	/** Deletes the rows of the parent rows, and the rows below them. */
	void deleteByParentIds(List<String> parentIds) {
		if (!getChildDacList().isEmpty()) {
			List<String> ids = new ArrayList<>();
			for (ICefData data : getEntityAdaptor().getDataByParentIds(parentIds)) {
				ids.add(((IEntityData) data).getID());
			}
			if (!ids.isEmpty()) {
				deleteChildren(ids);
			}
		}
		getEntityAdaptor().deleteByParentIds(parentIds);
	}

	/** The rows of the parent rows, with their child rows. */
	List<IEntityData> retrieveByParentIds(List<String> parentIds) {
		List<IEntityData> datas = new ArrayList<>();
		for (ICefData data : getEntityAdaptor().getDataByParentIds(parentIds)) {
			datas.add((IEntityData) data);
		}
		retrieveChildren(datas);
		return datas;
	}
}
