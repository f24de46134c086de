package com.caldanor.edp.bef.spi.action.determination;

import com.caldanor.edp.bef.api.action.determination.IQueryDeterminationContext;
import com.caldanor.edp.cef.entity.condition.EntityFilter;

public abstract class AbstractQueryDetermination extends AbstractDetermination {
	private IQueryDeterminationContext queryContext;

	protected AbstractQueryDetermination(IQueryDeterminationContext context) {
		// The base gets no context or change, so read the query context through getQueryContext.
		super(null, null);
		this.queryContext = context;
	}

	public IQueryDeterminationContext getQueryContext() {
		return this.queryContext;
	}

	protected EntityFilter getFilter() {
		return getQueryContext().getFilter();
	}

}
