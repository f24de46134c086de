/*
 * Bundles a ConditionResult and an RpcCreationRuleExecutorResult into one result that converts to
 * and from JSON. ConvertToJsonObject passes each nested object to the helper under its field name,
 * and LoadFromJsonObject rebuilds each one from the same key as its concrete class. Both fields
 * start as null and return to null on reset, so a result may lack either one.
 */
package com.caldanor.edp.bif.runtime.formrest;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.aif.runtime.rpc.RpcCreationRuleExecutorResult;
import com.caldanor.edp.bif.runtime.ConditionResult;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

/**
 * 单据创建流程执行结果
 */
public class FormBillCreationProcessExecutorResult extends JsonConvertableImpl {
    private ConditionResult conditionResult;
    private RpcCreationRuleExecutorResult creationRuleExecutorResult;

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        // Reset to null rather than to empty objects, matching a freshly constructed instance
        // where neither field is set.
        conditionResult = null;
        creationRuleExecutorResult = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        // Writing starts from the base class object, so the inherited attributes and these two
        // nested ones end up in the same JsonObject.
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "conditionResult", conditionResult);
        BpmnModelJsonHelper.SetAttributeValue(obj, "creationRuleExecutorResult", creationRuleExecutorResult);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        // The class argument tells the helper which type to build from the nested object.
        conditionResult = BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable(obj, "conditionResult", ConditionResult.class);
        creationRuleExecutorResult = BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable(obj, "creationRuleExecutorResult", RpcCreationRuleExecutorResult.class);
    }

    public ConditionResult getConditionResult() {
        return conditionResult;
    }

    public void setConditionResult(ConditionResult conditionResult) {
        this.conditionResult = conditionResult;
    }

    public RpcCreationRuleExecutorResult getCreationRuleExecutorResult() {
        return creationRuleExecutorResult;
    }

    public void setCreationRuleExecutorResult(RpcCreationRuleExecutorResult creationRuleExecutorResult) {
        this.creationRuleExecutorResult = creationRuleExecutorResult;
    }
}
