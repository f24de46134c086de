package com.caldanor.edp.cef.repository.dac;

import com.caldanor.edp.cef.api.repository.adaptor.IEntityAdaptor;
import com.caldanor.edp.cef.api.repository.dac.IDataTypeDac;
import com.caldanor.edp.cef.entity.changeset.AddChangeDetail;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;
import com.caldanor.edp.cef.repository.adaptor.EntityRelationalAdaptor;
import com.caldanor.edp.cef.repository.assembler.AbstractDataAdapterExtendInfo;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.dataaccess.DbType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Data access of one entity node and, through its child DACs, of the nodes below it: writes and
 * reads a row together with its child rows.
 */
public abstract class EntityDac implements IDataTypeDac {
	private final List<AbstractDataAdapterExtendInfo> extendInfos = new ArrayList<>();

	public abstract String getNodeCode();

	protected abstract List<ChildEntityDac> getChildDacList();

	protected abstract IEntityAdaptor innerGetAdaptor();

	/** The database type of the current context. */
	public DbType getDbType() {
		return CAFContext.current.getDbType();
	}

	public EntityRelationalAdaptor getEntityAdaptor() {
		EntityRelationalAdaptor adaptor = (EntityRelationalAdaptor) innerGetAdaptor();
		adaptor.setExtendInfos(getExtendInfos());
		return adaptor;
	}

	public void addExtendInfo(AbstractDataAdapterExtendInfo extendInfo) {
		extendInfos.add(extendInfo);
	}

	/** The extend infos added to the node. */
	public List<AbstractDataAdapterExtendInfo> getExtendInfos() {
		return extendInfos;
	}

	/** The DAC of the node with the code among the child nodes, else further below; null when there is none. */
	public ChildEntityDac getChildEntityDac(String nodeCode) {
		for (ChildEntityDac childDac : getChildDacList()) {
			if (childDac.getNodeCode().equals(nodeCode)) {
				return childDac;
			}
		}
		for (ChildEntityDac childDac : getChildDacList()) {
			ChildEntityDac found = childDac.getChildEntityDac(nodeCode);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	// region writing
	/** Inserts the row and its child rows. */
	public void insert(IEntityData data) {
		getEntityAdaptor().insert(data);
		for (ChildEntityDac childDac : getChildDacList()) {
			IEntityDataCollection childs = data.getChilds().get(childDac.getNodeCode());
			if (childs == null) {
				continue;
			}
			for (IEntityData child : childs) {
				childDac.insert(child);
			}
		}
	}

	/** Writes a change of a row of this node: an added row, changed properties and child changes, or a deletion. */
	public void save(IChangeDetail change) {
		switch (change.getChangeType()) {
			case Added:
				insert(((AddChangeDetail) change).getEntityData());
				break;
			case Modify:
				modify((ModifyChangeDetail) change);
				break;
			case Deleted:
				delete(change.getDataID());
				break;
		}
	}

	private void modify(ModifyChangeDetail change) {
		getEntityAdaptor().modify(change.getDataID(), change.getPropertyChanges());
		for (Map.Entry<String, Map<String, IChangeDetail>> childChanges : change.getChildChanges().entrySet()) {
			ChildEntityDac childDac = getChildEntityDac(childChanges.getKey());
			if (childDac == null) {
				throw new RuntimeException("没有找到子节点" + childChanges.getKey());
			}
			for (IChangeDetail childChange : childChanges.getValue().values()) {
				childDac.save(childChange);
			}
		}
	}

	/** Deletes the row and the rows below it. */
	public void delete(String id) {
		deleteChildren(Collections.singletonList(id));
		getEntityAdaptor().delete(id);
	}

	protected void deleteChildren(List<String> ids) {
		for (ChildEntityDac childDac : getChildDacList()) {
			childDac.deleteByParentIds(ids);
		}
	}
	// endregion

	// region reading
	/** The row with its child rows, or null. */
	public IEntityData retrieve(String id) {
		IEntityData data = (IEntityData) getEntityAdaptor().getDataById(id);
		if (data != null) {
			retrieveChildren(Collections.singletonList(data));
		}
		return data;
	}

	/** The rows that meet the filter, with their child rows; with pagination, the page asked for (pages count from 1). */
	public List<IEntityData> query(com.caldanor.edp.cef.entity.condition.EntityFilter filter) {
		List<IEntityData> datas = new ArrayList<>();
		for (com.caldanor.edp.cef.entity.entity.ICefData data : getEntityAdaptor().query(filter)) {
			datas.add((IEntityData) data);
		}
		if (filter.getIsUsePagination() && filter.getPagination().getPageSize() > 0) {
			com.caldanor.edp.cef.entity.dependenceTemp.Pagination pagination = filter.getPagination();
			pagination.setTotalCount(datas.size());
			int from = Math.min(datas.size(), Math.max(pagination.getPageIndex() - 1, 0) * pagination.getPageSize());
			datas = new ArrayList<>(datas.subList(from, Math.min(datas.size(), from + pagination.getPageSize())));
		}
		retrieveChildren(datas);
		return datas;
	}

	/** Reads the child rows of the rows and merges them into them. */
	protected void retrieveChildren(List<IEntityData> datas) {
		if (datas.isEmpty()) {
			return;
		}
		List<String> ids = new ArrayList<>();
		for (IEntityData data : datas) {
			ids.add(data.getID());
		}
		for (ChildEntityDac childDac : getChildDacList()) {
			List<IEntityData> childs = childDac.retrieveByParentIds(ids);
			String parentIdProperty = childDac.getEntityAdaptor().getParentIdPropertyName();
			for (IEntityData data : datas) {
				ArrayList<IEntityData> own = new ArrayList<>();
				for (IEntityData child : childs) {
					if (data.getID().equals(String.valueOf(child.getValue(parentIdProperty)))) {
						own.add(child);
					}
				}
				data.mergeChildData(childDac.getNodeCode(), own);
			}
		}
	}
	// endregion
}
