/*
 * Runs the save extension hooks: doBeforeSave and doAfterSave each ask the subclass for an action
 * list built from the save context, then call deal on each action in order with the manager
 * context. There is no middle save step and no fallback action, so a null or empty list makes
 * either hook do nothing.
 */
package com.caldanor.edp.bff.spi.assembler;

import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.bff.api.manager.assembler.IExtendSaveAssembler;
import com.caldanor.edp.bff.api.manager.context.SaveContext;
import com.caldanor.edp.bff.spi.action.save.AfterSaveAction;
import com.caldanor.edp.bff.spi.action.save.BeforeSaveAction;

import java.util.ArrayList;

public abstract class AbstractExtendSaveAssembler implements IExtendSaveAssembler
{
	protected abstract ArrayList<BeforeSaveAction> getBeforeSaveActions(SaveContext saveContext);
	protected abstract ArrayList<AfterSaveAction> getAfterSaveActions(SaveContext saveContext);

	@Override
	public final void doBeforeSave(IFSManagerContext context, SaveContext saveContext) {
		ArrayList<BeforeSaveAction> actions = getBeforeSaveActions(saveContext);
		if(actions == null || actions.size() <1)
			return;
		for(BeforeSaveAction action : actions){
			action.deal(context);
		}
	}
	@Override
	public final void doAfterSave(IFSManagerContext context, SaveContext saveContext) {
		ArrayList<AfterSaveAction> actions = getAfterSaveActions(saveContext);
		if(actions == null || actions.size() <1)
			return;
		for(AfterSaveAction action : actions){
			action.deal(context);
		}
	}

}
