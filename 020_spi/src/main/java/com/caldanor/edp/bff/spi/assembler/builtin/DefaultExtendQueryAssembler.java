/*
 * Backs the inherited query assembler with before, main and after query action lists that start
 * empty and are created lazily.
 */
package com.caldanor.edp.bff.spi.assembler.builtin;

import com.caldanor.edp.bff.api.manager.context.QueryContext;
import com.caldanor.edp.bff.spi.action.query.AbstractQueryAction;
import com.caldanor.edp.bff.spi.action.query.AfterQueryAction;
import com.caldanor.edp.bff.spi.action.query.BeforeQueryAction;
import com.caldanor.edp.bff.spi.assembler.AbstractExtendQueryAssembler;

import java.util.ArrayList;

/**
 * 查询动作编排类
 *
 */
public class DefaultExtendQueryAssembler extends AbstractExtendQueryAssembler
{
	/**
	 * Each getter creates its list on first use and returns that same instance afterwards,
	 * ignoring the query context, so anything added through a getter persists across calls.
	 */
	private ArrayList<BeforeQueryAction> beforeQueryActions;
	private ArrayList<AbstractQueryAction> queryActions;
	private ArrayList<AfterQueryAction> afterQueryActions;

	@Override
	protected ArrayList<BeforeQueryAction> getBeforeQueryActions(QueryContext queryContext) {
		if(beforeQueryActions == null)
			beforeQueryActions = new ArrayList<>();
		return beforeQueryActions;
	}

	/**
	 * An empty main list is returned as it is; this class adds no query action itself.
	 */
	@Override
	protected ArrayList<AbstractQueryAction> getQueryActions(QueryContext queryContext) {
		if(queryActions == null)
			queryActions = new ArrayList<>();
		return queryActions;
	}

	@Override
	protected ArrayList<AfterQueryAction> getAfterQueryActions(QueryContext queryContext) {
		if(afterQueryActions == null)
			afterQueryActions = new ArrayList<>();
		return afterQueryActions;
	}
}
