/*
 * Base for form REST argument objects, adding one string, rpcCreationRuleExecutorResult, that each
 * subclass carries through JSON conversion by calling these overrides first or by inheriting them.
 */
package com.caldanor.edp.aif.runtime.formrest;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

/**
 * 接口参数基类
 *
 */
public abstract class FormRestArgs extends JsonConvertableImpl {


    public String getRpcCreationRuleExecutorResult() {
        return rpcCreationRuleExecutorResult;
    }

    public void setRpcCreationRuleExecutorResult(String rpcCreationRuleExecutorResult) {
        this.rpcCreationRuleExecutorResult = rpcCreationRuleExecutorResult;
    }

    /**
     * Null by default and after reset; it is read and written as a plain string attribute of the
     * same name, so structured content must already be encoded as text.
     */
    private String rpcCreationRuleExecutorResult;

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.rpcCreationRuleExecutorResult = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "rpcCreationRuleExecutorResult", this.rpcCreationRuleExecutorResult);

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        this.rpcCreationRuleExecutorResult = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "rpcCreationRuleExecutorResult");
    }

}
