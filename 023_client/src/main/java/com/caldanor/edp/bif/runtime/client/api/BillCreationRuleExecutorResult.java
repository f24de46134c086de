/*
 * Holds the outcome of running a bill creation rule: the result of the condition check and the
 * result of the creation rule executor. Both are written to and read back from a JSON object as
 * nested serializable objects under fixed attribute names. Either may be null after a reset or
 * when it was never set, so readers should check before use.
 */
package com.caldanor.edp.bif.runtime.client.api;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.aif.runtime.client.spi.CreationRuleExecutorResult;
import com.caldanor.edp.bif.runtime.ConditionResult;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

/*
 * 按上游单据某Vo实体的某一数据在某个创建规则下创建下游单据的执行结果
 * */
public class BillCreationRuleExecutorResult extends JsonConvertableImpl {
    private ConditionResult conditionResult;
    /**
     * Although written with its full package name, this is the same type as the imported
     * CreationRuleExecutorResult that the accessors use.
     */
    private com.caldanor.edp.aif.runtime.client.spi.CreationRuleExecutorResult creationRuleExecutorResult;

    public BillCreationRuleExecutorResult() {
    }

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        // Both results return to null, the state of a freshly constructed instance.
        conditionResult = null;
        creationRuleExecutorResult = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        // The attribute names written here, conditionResult and creationRuleExecutorResult, are
        // the ones LoadFromJsonObject reads, so renaming either side breaks the round trip.
        BpmnModelJsonHelper.SetAttributeValue(obj, "conditionResult", this.conditionResult);
        BpmnModelJsonHelper.SetAttributeValue(obj, "creationRuleExecutorResult", this.creationRuleExecutorResult);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        // Each field is rebuilt through the helper with an explicit target class, which it returns.
        this.conditionResult = BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable(obj, "conditionResult", ConditionResult.class);
        this.creationRuleExecutorResult = BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable(obj, "creationRuleExecutorResult", CreationRuleExecutorResult.class);
    }

    /* 创建下游单据条件判断结果*/
    public ConditionResult getConditionResult() {
        return conditionResult;
    }

    public void setConditionResult(ConditionResult value) {
        conditionResult = value;
    }

    /* 上游单据创建条件规则的执行结果*/
    public CreationRuleExecutorResult getCreationRuleExecutorResult() {
        return creationRuleExecutorResult;
    }

    public void setCreationRuleExecutorResult(CreationRuleExecutorResult value) {
        creationRuleExecutorResult = value;
    }
}
