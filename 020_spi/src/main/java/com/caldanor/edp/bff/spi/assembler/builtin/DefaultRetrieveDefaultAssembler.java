/*
 * Feeds the retrieve-default assembler above with three lazily created lists that start empty. By
 * default, the before and after hooks skip, and doRetrieveDefault falls back to a
 * DefaultRetrieveDefaultAction.
 */
package com.caldanor.edp.bff.spi.assembler.builtin;

import com.caldanor.edp.bff.api.manager.context.RetrieveDefaultContext;
import com.caldanor.edp.bff.spi.action.retrievedefault.AbstractRetrieveDefaultAction;
import com.caldanor.edp.bff.spi.action.retrievedefault.AfterRetrieveDefaultAction;
import com.caldanor.edp.bff.spi.action.retrievedefault.BeforeRetrieveDefaultAction;
import com.caldanor.edp.bff.spi.assembler.AbstractRetrieveDefaultAssembler;

import java.util.ArrayList;

/**
 * 默认创建动作编排类
 *
 */
public class DefaultRetrieveDefaultAssembler extends AbstractRetrieveDefaultAssembler
{

	/**
	 * Each field is filled on its getter's first call and the same list is returned after that;
	 * the context argument is not read.
	 */
	private ArrayList<BeforeRetrieveDefaultAction> beforeCreateActions;
	private ArrayList<AbstractRetrieveDefaultAction> createActions;
	private ArrayList<AfterRetrieveDefaultAction> afterCreateActions;

	@Override
	protected ArrayList<BeforeRetrieveDefaultAction> getBeforeRetrieveDefaultActions(RetrieveDefaultContext createContext) {
		if(beforeCreateActions == null)
			beforeCreateActions = new ArrayList<>();
		return beforeCreateActions;
	}

	/**
	 * Any action added here replaces the fallback, because doRetrieveDefault substitutes the
	 * default only when this list is empty.
	 */
	@Override
	protected ArrayList<AbstractRetrieveDefaultAction> getRetrieveDefaultActions(RetrieveDefaultContext createContext) {
		if(createActions == null)
			createActions = new ArrayList<>();
		return createActions;
	}

	@Override
	protected ArrayList<AfterRetrieveDefaultAction> getAfterRetrieveDefaultActions(RetrieveDefaultContext createContext) {
		if(afterCreateActions == null)
			afterCreateActions = new ArrayList<>();
		return afterCreateActions;
	}
}
