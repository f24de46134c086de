/*
 * Gathers what a response carries: the return value, inner data changes keyed by string, business
 * messages and the inner variable change. The map and the list start empty, while the return value
 * and the variable change start null.
 */
package com.caldanor.edp.cef.api.response;

import com.caldanor.edp.cef.api.message.IBizMessage;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What an HTTP response carries: the return value, the changes made inside, messages and the
 * variable change.
 */
public class ResponseInfo {
    private Object returnValue;
    /**
     * The setter replaces this map outright, so passing null makes getInnerDataChange return null
     * instead of an empty map.
     */
    private HashMap<String, IChangeDetail> innerDataChange = new HashMap<>();
    private List<IBizMessage> message = new ArrayList<>();
    private IChangeDetail innerVariableChange;

    public Object getReturnValue() {
        return returnValue;
    }

    public void setReturnValue(Object returnValue) {
        this.returnValue = returnValue;
    }

    public HashMap<String, IChangeDetail> getInnerDataChange() {
        return innerDataChange;
    }

    public void setInnerDataChange(HashMap<String, IChangeDetail> innerDataChange) {
        this.innerDataChange = innerDataChange;
    }

    public List<IBizMessage> getMessage() {
        return message;
    }

    /**
     * The list passed in is kept as it is, null included, and the starting empty list is dropped.
     */
    public void setMessage(List<IBizMessage> message) {
        this.message = message;
    }

    public IChangeDetail getInnerVariableChange() {
        return innerVariableChange;
    }

    public void setInnerVariableChange(IChangeDetail innerVariableChange) {
        this.innerVariableChange = innerVariableChange;
    }
}
