/*
 * Offers six independent steps: before, delete and after, both for a single id and for a list of
 * ids. Each step fetches its actions from the subclass with the same delete context. No step calls
 * another, so the caller decides the order. The before and after steps pass their lists straight
 * to AssemblerUtils.deal; only the delete steps have a fallback.
 */
package com.caldanor.edp.bff.spi.assembler;

import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.bff.api.manager.context.DeleteContext;
import com.caldanor.edp.bff.spi.action.delete.AbstractDeleteAction;
import com.caldanor.edp.bff.spi.action.delete.AfterDeleteAction;
import com.caldanor.edp.bff.spi.action.delete.BeforeDeleteAction;
import com.caldanor.edp.bff.spi.action.multidelete.AbstractMultiDeleteAction;
import com.caldanor.edp.bff.spi.action.multidelete.AfterMultiDeleteAction;
import com.caldanor.edp.bff.spi.action.multidelete.BeforeMultiDeleteAction;

import java.util.ArrayList;

/**
 * Runs a VO's delete and multi-delete actions: before, delete (the LCP's delete when there is
 * none) and after.
 */
public abstract class AbstractExtendDeleteAssembler {
	/**
	 * The single-id and multi-id steps share DeleteContext; the first form reads getDataId and the
	 * second reads getDataIds.
	 */
	protected abstract ArrayList<BeforeDeleteAction> getBeforeDeleteActions(DeleteContext delContext);

	protected abstract ArrayList<AbstractDeleteAction> getDeleteActions(DeleteContext delContext);

	protected abstract ArrayList<AfterDeleteAction> getAfterDeleteActions(DeleteContext delContext);

	protected abstract ArrayList<AbstractMultiDeleteAction> getMultiDeleteActions(DeleteContext deleteContext);

	protected abstract ArrayList<BeforeMultiDeleteAction> getBeforeMultiDeleteActions(DeleteContext deleteContext);

	protected abstract ArrayList<AfterMultiDeleteAction> getAfterMultiDeleteActions(DeleteContext deleteContext);

	public final void doBeforeDelete(IFSManagerContext context, DeleteContext delContext) {
		AssemblerUtils.deal(context, getBeforeDeleteActions(delContext));
	}

	public final void doDelete(IFSManagerContext context, DeleteContext delContext) {
		ArrayList<AbstractDeleteAction> actions = getDeleteActions(delContext);
		// With no custom delete action, the LCP deletes the context's single data id. With any
		// custom action the LCP call is skipped, and the actions must delete the row themselves.
		if (actions == null || actions.isEmpty()) {
			context.getLcp().delete(delContext.getDataId());
		} else {
			AssemblerUtils.deal(context, actions);
		}
	}

	public final void doAfterDelete(IFSManagerContext context, DeleteContext delContext) {
		AssemblerUtils.deal(context, getAfterDeleteActions(delContext));
	}

	public final void doBeforeMultiDelete(IFSManagerContext context, DeleteContext deleteContext) {
		AssemblerUtils.deal(context, getBeforeMultiDeleteActions(deleteContext));
	}

	public final void doMultiDelete(IFSManagerContext context, DeleteContext deleteContext) {
		ArrayList<AbstractMultiDeleteAction> actions = getMultiDeleteActions(deleteContext);
		// The list form has the same fallback: the LCP delete receives the context's whole id list
		// in one call, not one call per id.
		if (actions == null || actions.isEmpty()) {
			context.getLcp().delete(deleteContext.getDataIds());
		} else {
			AssemblerUtils.deal(context, actions);
		}
	}

	public final void doAfterMultiDelete(IFSManagerContext context, DeleteContext deleteContext) {
		AssemblerUtils.deal(context, getAfterMultiDeleteActions(deleteContext));
	}
}
