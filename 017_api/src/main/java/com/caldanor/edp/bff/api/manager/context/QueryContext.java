/*
 * Bundles a query's inputs and outputs; every field except queryData starts null or false until
 * its setter runs.
 */
package com.caldanor.edp.bff.api.manager.context;

import com.caldanor.edp.bef.api.lcp.AuthInfo;
import com.caldanor.edp.cef.entity.condition.EntityFilter;
import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A query request: filter, authority, paging and extra condition, the BE data by source key and the VO result.
 */
public class QueryContext {
    /**
     * Filter, authority info, parameter row and paging all start null, so a step reading them must
     * allow for a value that was never set.
     */
    private EntityFilter filter;
    private AuthInfo authInfo;
    /**
     * A plain boolean, false unless set, so a newly built context reports false.
     */
    private boolean useCustomAuth;
    private IEntityData param;
    private Pagination pageInfo;
    /**
     * The extra condition is kept as a raw string, null unless set.
     */
    private String extendCond;
    /**
     * Final and made with the object: callers fill this map of BE rows by source key but cannot
     * replace it, unlike queryResult.
     */
    private final HashMap<String, ArrayList<IEntityData>> queryData = new HashMap<>();
    /**
     * Null until set, so reading it before any step has set it gives null, not an empty list.
     */
    private ArrayList<IEntityData> queryResult;

    public EntityFilter getFilter() {
        return filter;
    }

    public void setFilter(EntityFilter value) {
        filter = value;
    }

    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(AuthInfo value) {
        authInfo = value;
    }

    public boolean getUseCustomAuth() {
        return useCustomAuth;
    }

    public void setUseCustomAuth(boolean value) {
        useCustomAuth = value;
    }

    public IEntityData getParam() {
        return param;
    }

    public void setParam(IEntityData value) {
        param = value;
    }

    public Pagination getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(Pagination value) {
        pageInfo = value;
    }

    public String getExtendCond() {
        return extendCond;
    }

    public void setExtendCond(String value) {
        extendCond = value;
    }

    public HashMap<String, ArrayList<IEntityData>> getQueryData() {
        return queryData;
    }

    public ArrayList<IEntityData> getQueryResult() {
        return queryResult;
    }

    public void setQueryResult(ArrayList<IEntityData> value) {
        queryResult = value;
    }
}
