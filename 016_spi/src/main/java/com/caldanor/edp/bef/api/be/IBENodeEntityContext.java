package com.caldanor.edp.bef.api.be;

import com.caldanor.edp.bef.api.action.IBefCallContext;
import com.caldanor.edp.cef.api.dataType.base.ICefDataTypeContext;
import com.caldanor.edp.cef.entity.entity.IEntityData;

/**
 * State of one row of a business-entity node within the session: its id, the row as it is now,
 * as it was read, and its parent row's context.
 */
public interface IBENodeEntityContext extends ICefDataTypeContext {
	String getID();

	@Override
	IEntityData getData();

	IEntityData getCurrentData();

	IEntityData getOriginalData();

	IEntityData getTransactionData();

	IBENodeEntityContext getParentContext();

	IBefCallContext getCallContext();

	/** The node entity whose context this is. */
	IBENodeEntity getDataType();
}
