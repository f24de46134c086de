/*
 * Each direction asks the subclass for its mapping actions on the given mapping context. A null or
 * empty list runs only the default action; otherwise the subclass's actions run through
 * AssemblerUtils.deal and the default is skipped.
 */
package com.caldanor.edp.bff.spi.assembler;

import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.bff.api.manager.context.ChangeMapperContext;
import com.caldanor.edp.bff.spi.action.changemapping.ChangeMappingAction;
import com.caldanor.edp.bff.spi.action.changemapping.ChangeReversalMappingAction;
import com.caldanor.edp.bff.spi.action.changemapping.DefaultChangeMapAction;
import com.caldanor.edp.bff.spi.action.changemapping.DefaultChangeReversalAction;

import java.util.ArrayList;

/**
 * Maps VO changes to BE changes and BE inner changes back to VO changes, through the VO's mapping
 * actions or the default ones.
 */
public abstract class AbstractChangeMapperAssembler {
	protected abstract ArrayList<ChangeMappingAction> getChangeMappingActions(ChangeMapperContext mappingContext);

	protected abstract ArrayList<ChangeReversalMappingAction> getChangeReversalMappingActions(ChangeMapperContext mappingContext);

	public final void doChangeMapping2Vo(IFSManagerContext context, ChangeMapperContext mappingContext) {
		// Supplying even one custom action replaces the default mapping entirely, so a custom list
		// must do the whole mapping in this direction.
		ArrayList<ChangeMappingAction> actions = getChangeMappingActions(mappingContext);
		if (actions == null || actions.isEmpty()) {
			new DefaultChangeMapAction(mappingContext).deal(context);
		} else {
			AssemblerUtils.deal(context, actions);
		}
	}

	public final void doChangeMappingFromVo(IFSManagerContext context, ChangeMapperContext mappingContext) {
		ArrayList<ChangeReversalMappingAction> actions = getChangeReversalMappingActions(mappingContext);
		// The same rule holds for the reverse direction: the reversal default runs only when the
		// subclass supplies no reversal action.
		if (actions == null || actions.isEmpty()) {
			new DefaultChangeReversalAction(mappingContext).deal(context);
		} else {
			AssemblerUtils.deal(context, actions);
		}
	}
}
