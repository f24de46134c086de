package com.caldanor.edp.bef.api.action.determination;

import com.caldanor.edp.cef.entity.condition.EntityFilter;

/**
 * Context of a determination run before a query: the query's filter.
 */
public interface IQueryDeterminationContext extends IDeterminationContext {
	EntityFilter getFilter();
}
