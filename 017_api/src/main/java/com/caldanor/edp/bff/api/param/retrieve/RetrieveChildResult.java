/*
 * RetrieveChildByIndexAction fills it with one page of child rows and a Pagination holding the
 * requested index and size plus the count of all child rows; both fields start null.
 */
package com.caldanor.edp.bff.api.param.retrieve;

import com.caldanor.edp.cef.entity.dependenceTemp.Pagination;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import java.util.ArrayList;

/**
 * One page of child rows.
 */
public class RetrieveChildResult {
    private ArrayList<IEntityData> result;
    private Pagination pagination;

    public ArrayList<IEntityData> getResult() {
        return result;
    }

    public void setResult(ArrayList<IEntityData> value) {
        result = value;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination value) {
        pagination = value;
    }
}
