/*
 * Supplies empty, lazily created change-mapping and reversal-mapping action lists to the inherited
 * mapper assembler.
 */
package com.caldanor.edp.bff.spi.assembler.builtin;

import com.caldanor.edp.bff.api.manager.context.ChangeMapperContext;
import com.caldanor.edp.bff.spi.action.changemapping.ChangeMappingAction;
import com.caldanor.edp.bff.spi.action.changemapping.ChangeReversalMappingAction;
import com.caldanor.edp.bff.spi.assembler.AbstractChangeMapperAssembler;

import java.util.ArrayList;

public class DefaultChangeMapperAssembler extends AbstractChangeMapperAssembler
{

	/**
	 * The list is created on the first getter call and then reused, so actions added to the
	 * returned list stay for every later call; the mapping context argument is ignored.
	 */
	private ArrayList<ChangeMappingAction> changeMappingActions;
	private ArrayList<ChangeReversalMappingAction> changeReversalMappingActions;

	@Override
	protected ArrayList<ChangeMappingAction> getChangeMappingActions(ChangeMapperContext mappingContext) {
		if(changeMappingActions == null)
			changeMappingActions = new ArrayList<>();
		return changeMappingActions;
	}

	/**
	 * Uses the same lazy creation as the forward list but keeps a separate instance.
	 */
	@Override
	protected ArrayList<ChangeReversalMappingAction> getChangeReversalMappingActions(ChangeMapperContext mappingContext) {
		if(changeReversalMappingActions == null)
			changeReversalMappingActions = new ArrayList<>();
		return changeReversalMappingActions;
	}
}
