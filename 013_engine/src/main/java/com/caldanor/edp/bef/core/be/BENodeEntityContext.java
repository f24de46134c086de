/*
 * Holds one row's state in a session as values fixed at construction: node code, id, current and
 * as-read data, change, parent context and the shared call context. Only the back-link to the row
 * entity is set later, by BENodeEntity.setContext. getData, getCurrentData and getTransactionData
 * all return the same current data.
 */
package com.caldanor.edp.bef.core.be;

import com.caldanor.edp.bef.api.action.IBefCallContext;
import com.caldanor.edp.bef.api.be.IBEContext;
import com.caldanor.edp.bef.api.be.IBENodeEntity;
import com.caldanor.edp.bef.api.be.IBENodeEntityContext;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;

/**
 * State of one row of a node within the session: the row as it is now and as it was read, its
 * change, its parent row's context and the call's shared values.
 */
public class BENodeEntityContext implements IBEContext {
	private final String nodeCode;
	private final String id;
	private final IEntityData currentData;
	private final IEntityData originalData;
	private final IChangeDetail change;
	/**
	 * Null for a context built below a row that had no context.
	 */
	private final IBENodeEntityContext parentContext;
	private final IBefCallContext callContext;
	/**
	 * Null until BENodeEntity.setContext is called with this context, so getDataType returns null
	 * before then.
	 */
	private IBENodeEntity dataType;

	public BENodeEntityContext(String nodeCode, String id, IEntityData currentData, IEntityData originalData,
			IChangeDetail change, IBENodeEntityContext parentContext, IBefCallContext callContext) {
		this.nodeCode = nodeCode;
		this.id = id;
		this.currentData = currentData;
		this.originalData = originalData;
		this.change = change;
		this.parentContext = parentContext;
		this.callContext = callContext;
	}

	public String getNodeCode() {
		return nodeCode;
	}

	@Override
	public String getID() {
		return id;
	}

	@Override
	public IEntityData getData() {
		return currentData;
	}

	@Override
	public IEntityData getCurrentData() {
		return currentData;
	}

	@Override
	public IEntityData getOriginalData() {
		return originalData;
	}

	@Override
	public IEntityData getTransactionData() {
		return currentData;
	}

	@Override
	public IChangeDetail getChange() {
		return change;
	}

	@Override
	public IBENodeEntityContext getParentContext() {
		return parentContext;
	}

	@Override
	public IBefCallContext getCallContext() {
		return callContext;
	}

	@Override
	public IBENodeEntity getDataType() {
		return dataType;
	}

	/**
	 * Package-private, so only classes of this package, such as BENodeEntity, can set the
	 * back-link.
	 */
	void setDataType(IBENodeEntity value) {
		dataType = value;
	}
}
