/*
 * Holds what every row of a node shares: a fixed id, the context that gives the row its data, and
 * the parent row, while the subclass supplies node-specific data access. setContext links both
 * ways, so the context's getDataType returns this row. createChildEntityContext builds a child
 * row's context by looking the child up in this row's current and original data and in this row's
 * change. It hands the child the same call context, so values one action sets stay visible to
 * actions on the child rows.
 */
package com.caldanor.edp.bef.core.be;

import com.caldanor.edp.bef.api.be.IBENodeEntity;
import com.caldanor.edp.bef.api.be.IBENodeEntityContext;
import com.caldanor.edp.cef.api.dataType.entity.ICefEntity;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.entity.entity.IEntityDataCollection;

import java.util.Map;

/**
 * One row of a business-entity node. The subclass creates the node's data and its child rows; this
 * class holds the row's id, context and parent.
 */
public abstract class BENodeEntity implements IBENodeEntity {
	private final String id;
	private IBENodeEntityContext context;
	private IBENodeEntity parent;

	protected BENodeEntity(String id) {
		this.id = id;
	}

	@Override
	public String getID() {
		return id;
	}

	/** The node's code, as its context knows it. */
	@Override
	public String getNodeCode() {
		// Null while no context is set, or when the context is not a BENodeEntityContext, since
		// only that class carries a node code.
		return context instanceof BENodeEntityContext ? ((BENodeEntityContext) context).getNodeCode() : null;
	}

	@Override
	public IBENodeEntityContext getContext() {
		return context;
	}

	@Override
	public IBENodeEntityContext getBEContext() {
		return context;
	}

	public void setContext(IBENodeEntityContext value) {
		context = value;
		// setDataType is package-private, so only a BENodeEntityContext is linked back to this
		// row; other context types keep no back-link.
		if (value instanceof BENodeEntityContext) {
			((BENodeEntityContext) value).setDataType(this);
		}
	}

	public void setParent(IBENodeEntity value) {
		parent = value;
	}

	@Override
	public ICefEntity getChildEntity(String childCode, String id) {
		return getChildBEEntity(childCode, id);
	}

	public abstract IEntityData createChildAccessor(String childCode, IEntityData data);

	/** The context of the child row of the node with the id, below this row's context. */
	protected IBENodeEntityContext createChildEntityContext(String childCode, String id) {
		// Each lookup yields null when that side has no data, the child node is absent, or no
		// child has the id, so a child present only in the current data gets a null original.
		IEntityData current = context == null ? null : findChild(context.getCurrentData(), childCode, id);
		IEntityData original = context == null ? null : findChild(context.getOriginalData(), childCode, id);
		IChangeDetail change = null;
		// Only a modify change carries child changes, keyed by child code and then by child id;
		// for any other change kind, or none, the child's change stays null.
		if (context != null && context.getChange() instanceof ModifyChangeDetail) {
			Map<String, IChangeDetail> childChanges = ((ModifyChangeDetail) context.getChange()).getChildChanges().get(childCode);
			change = childChanges == null ? null : childChanges.get(id);
		}
		// Without a parent context a new, empty call context is made, so nothing set earlier is
		// shared; otherwise the parent's call context is reused.
		return new BENodeEntityContext(childCode, id, current, original, change, context,
				context == null ? new BefCallContext() : context.getCallContext());
	}

	private static IEntityData findChild(IEntityData data, String childCode, String id) {
		if (data == null) {
			return null;
		}
		// getChilds is used without a null check, so the data must return a map, even an empty
		// one.
		IEntityDataCollection childs = data.getChilds().get(childCode);
		return childs == null ? null : childs.getItem(id);
	}
}
