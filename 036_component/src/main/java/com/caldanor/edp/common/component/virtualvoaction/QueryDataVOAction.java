/*
 * Plugs into the query step with an empty execute body, so this action itself produces no query
 * results.
 */
package com.caldanor.edp.common.component.virtualvoaction;

import com.caldanor.edp.bff.api.manager.context.QueryContext;
import com.caldanor.edp.bff.spi.action.query.AbstractQueryAction;

public class QueryDataVOAction extends AbstractQueryAction {
    public QueryDataVOAction(QueryContext context) {
        super(context);
    }
    @Override
    public void execute(){
    }
}
