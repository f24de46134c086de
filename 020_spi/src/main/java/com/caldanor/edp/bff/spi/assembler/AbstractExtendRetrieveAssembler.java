/*
 * Runs the retrieve pipeline in three hooks. Each hook gets its own action list from a subclass
 * getter and calls deal on every action in list order, passing the shared manager context. The
 * retrieve context goes only to the getters and to the fallback action, never to deal itself. The
 * before and after hooks do nothing when their list is null or empty. The main hook instead falls
 * back to a single DefaultRetrieveAction, so doRetrieve always runs at least one action.
 */
package com.caldanor.edp.bff.spi.assembler;

import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.bff.api.manager.assembler.IExtendRetrieveAssembler;
import com.caldanor.edp.bff.api.manager.context.RetrieveContext;
import com.caldanor.edp.bff.spi.action.retrieve.AbstractRetrieveAction;
import com.caldanor.edp.bff.spi.action.retrieve.AfterRetrieveAction;
import com.caldanor.edp.bff.spi.action.retrieve.BeforeRetrieveAction;
import com.caldanor.edp.bff.spi.action.retrieve.DefaultRetrieveAction;

import java.util.ArrayList;

/**
 * 检索动作编排类
 *
 */
public abstract class AbstractExtendRetrieveAssembler implements IExtendRetrieveAssembler
{
	/**
	 * Subclasses supply these lists and the final hooks below only read them, so overriding a
	 * getter is the one way to change what runs.
	 */
	protected abstract ArrayList<BeforeRetrieveAction> getBeforeRetrieveActions(RetrieveContext retrieveContext);
	protected abstract ArrayList<AbstractRetrieveAction> getRetrieveActions(RetrieveContext retrieveContext);
	protected abstract ArrayList<AfterRetrieveAction> getAfterRetrieveActions(RetrieveContext retrieveContext);

	@Override
	public final void doBeforeRetrieve(IFSManagerContext context, RetrieveContext retrieveContext) {
		ArrayList<BeforeRetrieveAction> actions = getBeforeRetrieveActions(retrieveContext);
		if(actions == null || actions.size() <1)
			return;
		for(BeforeRetrieveAction action : actions){
			action.deal(context);
		}
	}

	@Override
	public final void doRetrieve(IFSManagerContext context, RetrieveContext retrieveContext) {
		ArrayList<AbstractRetrieveAction> actions = getRetrieveActions(retrieveContext);
		if(actions == null ||actions.size() <1){
			actions = new ArrayList<>();
			DefaultRetrieveAction detaultAction = new DefaultRetrieveAction(retrieveContext);
			actions.add(detaultAction);
		}
		for(AbstractRetrieveAction action : actions){
			action.deal(context);
		}
	}

	@Override
	public final void doAfterRetrieve(IFSManagerContext context, RetrieveContext retrieveContext) {
		ArrayList<AfterRetrieveAction> actions = getAfterRetrieveActions(retrieveContext);
		if(actions==null || actions.size() <1)
			return;
		for(AfterRetrieveAction action : actions){
			action.deal(context);
		}
	}
}
