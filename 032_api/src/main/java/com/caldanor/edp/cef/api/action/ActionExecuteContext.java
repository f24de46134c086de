/*
 * All fields are final and set only by the constructor, but the parameter map is kept as the same
 * object the caller passed, so later changes to that map are visible through getParameters.
 */
package com.caldanor.edp.cef.api.action;

import java.util.Map;

/**
 * One running action on the action stack: its id, code and parameters.
 */
public class ActionExecuteContext {
    private final String actionId;
    private final String actionCode;
    private final Map<String, Object> parameters;

    public ActionExecuteContext(String actionId, String actionCode, Map<String, Object> parameters) {
        this.actionId = actionId;
        this.actionCode = actionCode;
        this.parameters = parameters;
    }

    public String getActionId() {
        return actionId;
    }

    public String getActionCode() {
        return actionCode;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }
}
