/*
 * Carries the outcome of a condition check, a boolean plus a message. It converts to and from JSON
 * through the JsonConvertableImpl hooks, storing the two fields under the keys
 * conditionExecutionResult and message.
 */
package com.caldanor.edp.bif.runtime;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class ConditionResult extends JsonConvertableImpl {

    /**
     * After the base reset, sets both fields back to false and null, so a reused instance starts
     * from these defaults whenever this hook runs.
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.conditionExecutionResult = false;
        this.message = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "conditionExecutionResult", this.conditionExecutionResult);
        BpmnModelJsonHelper.SetAttributeValue(obj, "message", message);
        return obj;
    }

    /**
     * Reads the same two keys that ConvertToJsonObject writes, so a round trip keeps both values.
     * What a missing key yields depends on BpmnModelJsonHelper.
     */
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        this.conditionExecutionResult = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "conditionExecutionResult");
        this.message = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "message");
    }

    /**
     * Starts as false on construction and returns to false on reset.
     */
    private boolean conditionExecutionResult;

    public boolean getConditionExecutionResult() {
        return conditionExecutionResult;
    }

    public void setConditionExecutionResult(boolean conditionExecutionResult) {
        this.conditionExecutionResult = conditionExecutionResult;
    }

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
