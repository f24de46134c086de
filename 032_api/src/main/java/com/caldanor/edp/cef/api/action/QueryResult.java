/*
 * Holds the list of entity data returned by a query; the list starts empty, and the setter
 * replaces it with the caller's list.
 */
package com.caldanor.edp.cef.api.action;

import com.caldanor.edp.cef.entity.entity.IEntityData;

import java.util.ArrayList;

public final class QueryResult {

    private ArrayList<IEntityData> queryResult=new ArrayList<IEntityData>();

//region QueryResult

    public void setQueryResult(ArrayList<IEntityData> queryResult) {
        this.queryResult = queryResult;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this result.
     */
    public final ArrayList<IEntityData> getQueryResult()
    {
        return queryResult;
    }
//endregion
}
