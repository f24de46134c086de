/*
 * Exposes only getters: the row context and node entity, the node code, the row's current and
 * original data, variables, model resources and an LCP per entity type. The before-retrieve,
 * before-save and query determination contexts extend this interface, so each of them offers all
 * of these getters.
 */
package com.caldanor.edp.bef.api.action.determination;

import com.caldanor.edp.bef.api.be.IBENodeEntity;
import com.caldanor.edp.bef.api.be.IBENodeEntityContext;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.cef.api.determination.ICefDeterminationContext;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.spi.entity.resourceInfo.ModelResInfo;
import com.caldanor.edp.cef.variable.api.data.IVariableData;

/**
 * What a determination on a business-entity row sees: the row, its node and the session's LCPs.
 */
public interface IDeterminationContext extends ICefDeterminationContext {
	IBENodeEntityContext getBEContext();

	IBENodeEntity getBENodeEntity();

	String getNodeCode();

	IEntityData getCurrentData();

	IEntityData getOriginalData();

	IEntityData getCurrentEntityData();

	IStandardLcp getLcp(String beType);

	IVariableData getVariables();

	ModelResInfo getModelResInfo();
}
