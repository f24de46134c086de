package com.caldanor.edp.bef.api.action.validation;

import com.caldanor.edp.bef.api.be.IBENodeEntity;
import com.caldanor.edp.bef.api.be.IBENodeEntityContext;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.cef.api.validation.ICefValidationContext;
import com.caldanor.edp.cef.entity.entity.IEntityData;

/**
 * What a validation on a business-entity row sees: the row, its node and the session's LCPs.
 */
public interface IValidationContext extends ICefValidationContext {
	IBENodeEntityContext getBEContext();

	IBENodeEntity getBENodeEntity();

	String getNodeCode();

	IEntityData getCurrentData();

	IEntityData getOriginalData();

	IStandardLcp getLcp(String beType);
}
