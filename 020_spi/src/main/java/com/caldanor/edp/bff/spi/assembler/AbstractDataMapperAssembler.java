/*
 * Mirrors the change mapper for row data. Each direction runs the subclass's mapping actions, or
 * the default action when the list is null or empty, all on the shared DataMapperContext.
 */
package com.caldanor.edp.bff.spi.assembler;

import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.bff.api.manager.context.DataMapperContext;
import com.caldanor.edp.bff.spi.action.datamapping.DataMappingAction;
import com.caldanor.edp.bff.spi.action.datamapping.DataReversalMappingAction;
import com.caldanor.edp.bff.spi.action.datamapping.DefaultDataMappingAction;
import com.caldanor.edp.bff.spi.action.datamapping.DefaultDataReversalAction;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.ArrayList;

/**
 * Maps BE data to VO data and back, through the VO's mapping actions or the default ones.
 */
public abstract class AbstractDataMapperAssembler {
	protected abstract ArrayList<DataMappingAction> getDataMappingActions(DataMapperContext mappingContext);

	protected abstract ArrayList<DataReversalMappingAction> getDataReversalMappingActions(DataMapperContext mappingContext);

	public final ArrayList<IEntityData> doDataMapping2Vo(IFSManagerContext context, DataMapperContext mappingContext) {
		ArrayList<DataMappingAction> actions = getDataMappingActions(mappingContext);
		if (actions == null || actions.isEmpty()) {
			new DefaultDataMappingAction(mappingContext).deal(context);
		} else {
			AssemblerUtils.deal(context, actions);
		}
		// The result is read from the mapping context after the actions run, so whichever actions
		// ran must leave the VO rows there; nothing comes back from the actions themselves.
		return mappingContext.getTargetResult();
	}

	public final void doDataMappingFromVo(IFSManagerContext context, DataMapperContext mappingContext) {
		ArrayList<DataReversalMappingAction> actions = getDataReversalMappingActions(mappingContext);
		if (actions == null || actions.isEmpty()) {
			// The reverse direction returns nothing, so its output stays in the mapping context
			// for the caller to read.
			new DefaultDataReversalAction(mappingContext).deal(context);
		} else {
			AssemblerUtils.deal(context, actions);
		}
	}
}
