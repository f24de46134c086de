/*
 * The before and after phases run whatever actions the subclass returns for the QueryContext, and
 * null or empty means nothing runs. doQuery either runs the supplied query actions or, when there
 * are none, fills the context's query data from the LCP. Its result is always the context's query
 * data, so actions must leave their rows there to be seen. The three phases are separate calls, so
 * the caller decides their order.
 */
package com.caldanor.edp.bff.spi.assembler;

import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.bff.api.manager.context.QueryContext;
import com.caldanor.edp.bff.spi.action.query.AbstractQueryAction;
import com.caldanor.edp.bff.spi.action.query.AfterQueryAction;
import com.caldanor.edp.bff.spi.action.query.BeforeQueryAction;
import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs a VO's query actions: before, query (the LCP's query when there is none) and after.
 */
public abstract class AbstractExtendQueryAssembler {
	protected abstract ArrayList<BeforeQueryAction> getBeforeQueryActions(QueryContext queryContext);

	protected abstract ArrayList<AbstractQueryAction> getQueryActions(QueryContext queryContext);

	protected abstract ArrayList<AfterQueryAction> getAfterQueryActions(QueryContext queryContext);

	public final void doBeforeQuery(IFSManagerContext context, QueryContext queryContext) {
		AssemblerUtils.deal(context, getBeforeQueryActions(queryContext));
	}

	public final HashMap<String, ArrayList<IEntityData>> doQuery(IFSManagerContext context, QueryContext queryContext) {
		ArrayList<AbstractQueryAction> actions = getQueryActions(queryContext);
		// Null and empty both select the default path: the LCP is queried with the context's
		// filter, and the rows are wrapped in a new ArrayList and put under "Default", replacing
		// any earlier list with that key.
		if (actions == null || actions.isEmpty()) {
			queryContext.getQueryData().put("Default", new ArrayList<>(context.getLcp().query(queryContext.getFilter())));
		} else {
			// The actions fill the query data themselves; doQuery adds nothing to what they leave
			// there.
			AssemblerUtils.deal(context, actions);
		}
		// The caller gets the same map the context holds, whichever path filled it.
		return queryContext.getQueryData();
	}

	public final void doAfterQuery(IFSManagerContext context, QueryContext queryContext) {
		AssemblerUtils.deal(context, getAfterQueryActions(queryContext));
	}
}
