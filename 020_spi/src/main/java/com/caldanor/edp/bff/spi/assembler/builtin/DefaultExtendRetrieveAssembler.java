/*
 * Feeds the retrieve assembler above with three lazily created lists that start empty. By default,
 * doBeforeRetrieve and doAfterRetrieve therefore do nothing, and doRetrieve falls back to a
 * DefaultRetrieveAction.
 */
package com.caldanor.edp.bff.spi.assembler.builtin;

import com.caldanor.edp.bff.api.manager.context.RetrieveContext;
import com.caldanor.edp.bff.spi.action.retrieve.AbstractRetrieveAction;
import com.caldanor.edp.bff.spi.action.retrieve.AfterRetrieveAction;
import com.caldanor.edp.bff.spi.action.retrieve.BeforeRetrieveAction;
import com.caldanor.edp.bff.spi.assembler.AbstractExtendRetrieveAssembler;

import java.util.ArrayList;

/**
 * 默认检索动作编排类
 *
 */
public class DefaultExtendRetrieveAssembler extends AbstractExtendRetrieveAssembler
{

	/**
	 * Each list is created on its getter's first call and reused afterwards; the retrieve context
	 * argument is ignored.
	 */
	private ArrayList<BeforeRetrieveAction> beforeRetrieveActions;
	private ArrayList<AbstractRetrieveAction> retrieveActions;
	private ArrayList<AfterRetrieveAction> afterRetrieveActions;

	@Override
	protected ArrayList<BeforeRetrieveAction> getBeforeRetrieveActions(RetrieveContext retrieveContext)
	{
		if(beforeRetrieveActions == null)
			beforeRetrieveActions = new ArrayList<>();
		return beforeRetrieveActions;
	}

	/**
	 * Adding any action to this list stops the fallback, because doRetrieve then sees a non-empty
	 * list.
	 */
	@Override
	protected ArrayList<AbstractRetrieveAction> getRetrieveActions(RetrieveContext retrieveContext)
	{
		if(retrieveActions == null)
			retrieveActions = new ArrayList<>();
		return retrieveActions;
	}

	@Override
	protected ArrayList<AfterRetrieveAction> getAfterRetrieveActions(RetrieveContext retrieveContext)
	{
		if(afterRetrieveActions == null)
			afterRetrieveActions = new ArrayList<>();
		return afterRetrieveActions;
	}

}
