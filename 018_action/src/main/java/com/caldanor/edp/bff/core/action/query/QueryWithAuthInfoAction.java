/*
 * Extends the VO query so that caller-supplied authority info, made of an ext type and five extend
 * values, is applied to whichever query path runs. On the assembler path it marks the query
 * context for custom auth and gives it a new AuthInfo. On the direct path it fills the auth info
 * held by the LCP's BEF context.
 */
package com.caldanor.edp.bff.core.action.query;

import com.caldanor.edp.bef.api.lcp.AuthInfo;
import com.caldanor.edp.bef.api.lcp.IStandardLcp;
import com.caldanor.edp.bff.api.manager.context.QueryContext;
import com.caldanor.edp.bff.spi.utils.AuthUtils;
import com.caldanor.edp.cef.entity.condition.EntityFilter;

public class QueryWithAuthInfoAction extends QueryAction {
    private AuthInfo authorityInfo;

    public QueryWithAuthInfoAction(EntityFilter filter, AuthInfo authorityInfo) {
        super(filter);
        this.authorityInfo = authorityInfo;
    }

    protected void setQueryContext(QueryContext queryContext) {
        super.setQueryContext(queryContext);
        // A null info or an empty ext type leaves the query context unchanged.
        if (authorityInfo == null || authorityInfo.getExtType() == null || "".equals(authorityInfo.getExtType()))
            return;
        queryContext.setUseCustomAuth(true);
        queryContext.setAuthInfo(new AuthInfo());
        AuthUtils.buildAuthInfo(queryContext.getAuthInfo(), authorityInfo.getExtType(),
                authorityInfo.getExtend1(), authorityInfo.getExtend2(), authorityInfo.getExtend3(),
                authorityInfo.getExtend4(), authorityInfo.getExtend5());
    }

    protected IStandardLcp getQueryLcp() {
        IStandardLcp lcp = super.getQueryLcp();
        if (authorityInfo == null || authorityInfo.getExtType() == null || "".equals(authorityInfo.getExtType()))
            return lcp;

        // The LCP's context auth info is filled in place rather than replaced.
        AuthUtils.buildAuthInfo(lcp.getBefContext().getAuthInfo(), authorityInfo.getExtType(),
                authorityInfo.getExtend1(), authorityInfo.getExtend2(), authorityInfo.getExtend3(),
                authorityInfo.getExtend4(), authorityInfo.getExtend5());
        return lcp;
    }
}
