package com.caldanor.edp.bff.api.param.retrieve;

import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import java.util.HashMap;

/**
 * A VO row with paged children, and the page of each child collection by node code and parent id.
 */
public class RetrieveResult {
    private IEntityData result;
    private HashMap<String, Pagination> pagination;

    public IEntityData getResult() {
        return result;
    }

    public void setResult(IEntityData value) {
        result = value;
    }

    public HashMap<String, Pagination> getPagination() {
        return pagination;
    }

    public void setPagination(HashMap<String, Pagination> value) {
        pagination = value;
    }
}
