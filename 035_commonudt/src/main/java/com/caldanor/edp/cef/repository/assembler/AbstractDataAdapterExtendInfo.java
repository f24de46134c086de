package com.caldanor.edp.cef.repository.assembler;

import com.caldanor.edp.cef.api.RefObject;
import com.caldanor.edp.cef.api.repository.DbParameter;
import com.caldanor.edp.cef.api.repository.readerWriter.ICefReader;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.repository.dbcolumninfo.DbColumnInfoCollection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Columns that an extension adds to an entity node, beyond the node's own: the adaptor of the node
 * selects and inserts them, reads them into the data and writes their changes. The infos of the
 * child nodes are kept by child node code.
 */
public abstract class AbstractDataAdapterExtendInfo {
	private final DataAdapterExtendInfoContext context;

	protected AbstractDataAdapterExtendInfo(DataAdapterExtendInfoContext context) {
		this.context = context;
	}

	public DataAdapterExtendInfoContext getContext() {
		return context;
	}

	/** The added columns; null when the node has none. */
	public abstract DbColumnInfoCollection getDbColumnInfos();

	public abstract HashMap<String, AbstractDataAdapterExtendInfo> getChildExtendInfos();

	/** Sets the values of the added columns of the row into the data. */
	public abstract void setEntityPropertiesFromDal(ICefReader reader, IEntityData data);

	/** Appends the assignments of the changed added properties to an update, numbering its parameters on. */
	public abstract void buildModifyValues(StringBuilder modifyValue, Map<String, Object> propertyChange, RefObject<List<DbParameter>> parameters);
}
