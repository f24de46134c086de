package com.caldanor.edp.aif.runtime.client.spi;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.runtime.CreationRuleExecutorAssociations;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

/**
 * Creation-action arguments that add rule-executor associations to the BizActionAgentArgs fields.
 * The associations are written as a JSON-serializable attribute and read back as
 * CreationRuleExecutorAssociations after the parent's fields.
 */
public class CreationActionAgentArgs extends BizActionAgentArgs {

    private CreationRuleExecutorAssociations associations;

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        // Reset to null rather than to an empty object.
        associations = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "associations", associations);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        // The helper returns an instance of the requested class. A missing attribute gives
        // whatever the helper returns for absent values.
        associations = BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable(obj, "associations", CreationRuleExecutorAssociations.class);
    }

    /**
     * Returns null when the value has never been set, because the field has no initial value.
     */
    public final CreationRuleExecutorAssociations getAssociations() {
        return associations;
    }

    public final void setAssociations(CreationRuleExecutorAssociations value) {
        associations = value;
    }
}
