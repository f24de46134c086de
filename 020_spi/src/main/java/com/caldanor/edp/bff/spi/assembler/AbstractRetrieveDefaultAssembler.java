/*
 * Runs the retrieve-default pipeline in three final hooks. Each hook gets its action list from a
 * subclass getter given the RetrieveDefaultContext and calls deal on every action in list order
 * with the shared manager context. The before and after hooks skip when their list is null or
 * empty. The middle hook substitutes a single DefaultRetrieveDefaultAction instead, so it always
 * runs at least one action. An exception thrown by deal propagates, and the remaining actions in
 * that list are not called.
 */
package com.caldanor.edp.bff.spi.assembler;

import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.bff.api.manager.assembler.IExtendRetrieveDefaultAssembler;
import com.caldanor.edp.bff.api.manager.context.RetrieveDefaultContext;
import com.caldanor.edp.bff.spi.action.retrievedefault.AbstractRetrieveDefaultAction;
import com.caldanor.edp.bff.spi.action.retrievedefault.AfterRetrieveDefaultAction;
import com.caldanor.edp.bff.spi.action.retrievedefault.BeforeRetrieveDefaultAction;
import com.caldanor.edp.bff.spi.action.retrievedefault.DefaultRetrieveDefaultAction;

import java.util.ArrayList;

public abstract class AbstractRetrieveDefaultAssembler implements IExtendRetrieveDefaultAssembler
{
	protected abstract ArrayList<BeforeRetrieveDefaultAction> getBeforeRetrieveDefaultActions(RetrieveDefaultContext createContext);
	protected abstract ArrayList<AbstractRetrieveDefaultAction> getRetrieveDefaultActions(RetrieveDefaultContext createContext);
	protected abstract ArrayList<AfterRetrieveDefaultAction> getAfterRetrieveDefaultActions(RetrieveDefaultContext createContext);

	@Override
	public final void doBeforeRetrieveDefault(IFSManagerContext context, RetrieveDefaultContext createContext){
		ArrayList<BeforeRetrieveDefaultAction> actions = getBeforeRetrieveDefaultActions(createContext);
		if(actions == null || actions.size()<1)
			return;
		for(BeforeRetrieveDefaultAction action : actions){
			action.deal(context);
		}
	}

	@Override
	public final void doRetrieveDefault(IFSManagerContext context, RetrieveDefaultContext createContext)
	{
		ArrayList<AbstractRetrieveDefaultAction> actions = getRetrieveDefaultActions(createContext);
		// The fallback list exists only for this call, so a new default action is built each time
		// and nothing is written back to the subclass.
		if(actions == null || actions.size()<1){
			actions = new ArrayList<>();
			DefaultRetrieveDefaultAction detaultAction = new DefaultRetrieveDefaultAction(createContext);
			actions.add(detaultAction);
		}
		for(AbstractRetrieveDefaultAction action : actions){
			action.deal(context);
		}
	}

	@Override
	public final void doAfterRetrieveDefault(IFSManagerContext context, RetrieveDefaultContext createContext)
	{
		ArrayList<AfterRetrieveDefaultAction> actions = getAfterRetrieveDefaultActions(createContext);
		if(actions == null || actions.size()<1)
			return;
		for(AfterRetrieveDefaultAction action : actions){
			action.deal(context);
		}
	}
}
