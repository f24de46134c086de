/*
 * Gives a determination or validation running on one row its view of the work. The row's data,
 * change state and parent come from the entity's context. LCPs of other entities, variables and
 * model resource information come from the manager. The data getters ask the entity for its
 * context on every call, so they follow whatever context the entity holds at that moment.
 */
package com.caldanor.edp.bef.core.be;

import com.caldanor.edp.bef.api.action.determination.IBeforeSaveDtmContext;
import com.caldanor.edp.bef.api.action.validation.IValidationContext;
import com.caldanor.edp.bef.api.be.IBENodeEntity;
import com.caldanor.edp.bef.api.be.IBENodeEntityContext;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.spi.entity.resourceInfo.ModelResInfo;
import com.caldanor.edp.cef.variable.api.data.IVariableData;

import java.util.ArrayList;
import java.util.List;

/**
 * What a determination or validation on a row sees: the row's entity and context, and the
 * manager's session.
 */
public class BENodeActionContext implements IBeforeSaveDtmContext, IValidationContext {
	private final BEManager manager;
	private final IBENodeEntity entity;
	/**
	 * Holds the filters of every addDataSaveFilter call in call order, duplicates included; this
	 * class only ever adds to the list.
	 */
	private final List<FilterCondition> dataSaveFilters = new ArrayList<>();

	public BENodeActionContext(BEManager manager, IBENodeEntity entity) {
		this.manager = manager;
		this.entity = entity;
	}

	@Override
	public IBENodeEntityContext getBEContext() {
		return entity.getBEContext();
	}

	@Override
	public IBENodeEntity getBENodeEntity() {
		return entity;
	}

	@Override
	public String getNodeCode() {
		return entity.getNodeCode();
	}

	@Override
	public IEntityData getData() {
		// getData, getCurrentData and getCurrentEntityData all yield the same current row.
		return getCurrentData();
	}

	@Override
	public IEntityData getCurrentData() {
		// With a BENodeEntity whose context has not been set, getBEContext returns null and this
		// call throws NullPointerException.
		return entity.getBEContext().getCurrentData();
	}

	@Override
	public IEntityData getOriginalData() {
		return entity.getBEContext().getOriginalData();
	}

	@Override
	public IEntityData getCurrentEntityData() {
		return getCurrentData();
	}

	@Override
	public IStandardLcp getLcp(String beType) {
		return manager.getLcp(beType);
	}

	@Override
	public IVariableData getVariables() {
		return manager.getVariables();
	}

	@Override
	public ModelResInfo getModelResInfo() {
		return manager.getModelResInfo();
	}

	@Override
	public void addDataSaveFilter(List<FilterCondition> filterConditions) {
		// A null list throws NullPointerException from addAll; an empty list adds nothing.
		dataSaveFilters.addAll(filterConditions);
	}

	/** Without resource information, names are shown as they are. */
	@Override
	public String getEntityI18nName() {
		return getNodeCode();
	}

	@Override
	public String getPropertyI18nName(String propName) {
		return propName;
	}

	@Override
	public String getRefPropertyI18nName(String refPropName, String propName) {
		return propName;
	}

	@Override
	public String getEnumValueI18nDisplayName(String enumtypename, String enumValue) {
		return enumValue;
	}
}
