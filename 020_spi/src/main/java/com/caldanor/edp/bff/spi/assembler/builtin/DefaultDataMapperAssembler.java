/*
 * Supplies lazily created data-mapping and data-reversal-mapping action lists to the inherited
 * mapper assembler; both lists start empty.
 */
package com.caldanor.edp.bff.spi.assembler.builtin;

import com.caldanor.edp.bff.api.manager.context.DataMapperContext;
import com.caldanor.edp.bff.spi.action.datamapping.DataMappingAction;
import com.caldanor.edp.bff.spi.action.datamapping.DataReversalMappingAction;
import com.caldanor.edp.bff.spi.assembler.AbstractDataMapperAssembler;

import java.util.ArrayList;

public class DefaultDataMapperAssembler extends AbstractDataMapperAssembler
{
	/**
	 * Each list is created on the first getter call and the same instance is returned afterwards,
	 * so anything added through it persists; the context argument plays no part.
	 */
	private ArrayList<DataMappingAction> dataMappingActions;
	private ArrayList<DataReversalMappingAction> dataReversalMappingActions;

	@Override
	protected ArrayList<DataMappingAction> getDataMappingActions(DataMapperContext mappingContext) {
		if(dataMappingActions == null)
			dataMappingActions = new ArrayList<>();
		return dataMappingActions;
	}

	@Override
	protected ArrayList<DataReversalMappingAction> getDataReversalMappingActions(DataMapperContext mappingContext) {
		if(dataReversalMappingActions == null)
			dataReversalMappingActions = new ArrayList<>();
		return dataReversalMappingActions;
	}
}
