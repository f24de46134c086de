package com.caldanor.edp.cef.api.request;

import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

import java.util.ArrayList;

/**
 * An HTTP request body read into data changes and a variable change.
 */
public class RequestInfo {
    private final ArrayList<IChangeDetail> dataChange = new ArrayList<>();
    private IChangeDetail variableChange;

    public ArrayList<IChangeDetail> getDataChange() {
        return dataChange;
    }

    public IChangeDetail getVariableChange() {
        return variableChange;
    }

    public void setVariableChange(IChangeDetail variableChange) {
        this.variableChange = variableChange;
    }
}
