/*
 * Each phase gets its action list from the subclass for the given ModifyContext and runs it
 * against the same IFSManagerContext; the three public methods are separate calls, so the caller
 * sets their order. Only the modify phase has a fallback: with no modify actions it hands the
 * mapped changes stored under "Default" to the context's LCP one at a time, while before and after
 * phases with no actions do nothing.
 */
package com.caldanor.edp.bff.spi.assembler;

import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.bff.api.manager.context.ModifyContext;
import com.caldanor.edp.bff.spi.action.modify.AbstractModifyAction;
import com.caldanor.edp.bff.spi.action.modify.AfterModifyAction;
import com.caldanor.edp.bff.spi.action.modify.BeforeModifyAction;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

import java.util.ArrayList;

/**
 * Runs a VO's modify actions: before, modify (the mapped BE changes into the LCP when there is
 * none) and after.
 */
public abstract class AbstractExtendModifyAssembler {
	/**
	 * May return null; the shared runner treats null as no actions, just like an empty list.
	 */
	protected abstract ArrayList<BeforeModifyAction> getBeforeModifyActions(ModifyContext modifyContext);

	protected abstract ArrayList<AbstractModifyAction> getModifyActions(ModifyContext modifyContext);

	protected abstract ArrayList<AfterModifyAction> getAfterModifyActions(ModifyContext modifyContext);

	public final void doBeforeModify(IFSManagerContext context, ModifyContext modifyContext) {
		AssemblerUtils.deal(context, getBeforeModifyActions(modifyContext));
	}

	public final void doModify(IFSManagerContext context, ModifyContext modifyContext) {
		ArrayList<AbstractModifyAction> actions = getModifyActions(modifyContext);
		// Supplied modify actions replace the default path entirely; the return keeps the mapped
		// changes from also being pushed to the LCP.
		if (actions != null && !actions.isEmpty()) {
			AssemblerUtils.deal(context, actions);
			return;
		}
		// No mapped changes, or none under "Default", ends the phase quietly with nothing
		// modified.
		if (modifyContext.getMappedChange() == null || modifyContext.getMappedChange().get("Default") == null) {
			return;
		}
		// Changes go to the LCP in list order, one modify call each; a failing call stops the loop
		// and leaves later changes unsent.
		for (IChangeDetail change : modifyContext.getMappedChange().get("Default")) {
			context.getLcp().modify(change);
		}
	}

	public final void doAfterModify(IFSManagerContext context, ModifyContext modifyContext) {
		AssemblerUtils.deal(context, getAfterModifyActions(modifyContext));
	}
}
