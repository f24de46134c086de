/*
 * Adds a writeback rule id and a target function session id to the inherited mapping arguments.
 * Both fields travel through the same JSON round trip as the base class fields. Each key written
 * in ConvertToJsonObject is read back under the same name in LoadFromJsonObject.
 */
package com.caldanor.edp.aif.runtime.client.spi;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class WritebackMappingArgs extends MappingArgs {
    private String writebackRuleId;
    private String targetVoFuncSessionId;

    @Override
    protected void ResetBeforeLoadFrom(){
        // The base class resets its own state first, then both added fields are cleared, so
        // neither keeps a value from before the reset.
        super.ResetBeforeLoadFrom();
        this.writebackRuleId = null;
        this.targetVoFuncSessionId = null;
    }

    @Override
    public JsonObject ConvertToJsonObject(){
        // Starting from the parent's JSON object puts the inherited attributes and these two into
        // one object.
        JsonObject jsonObject = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(jsonObject, "writebackRuleId", writebackRuleId);
        BpmnModelJsonHelper.SetAttributeValue(jsonObject, "targetVoFuncSessionId", targetVoFuncSessionId);
        return jsonObject;
    }

    @Override
    public void LoadFromJsonObject(JsonObject jsonObject) {
        super.LoadFromJsonObject(jsonObject);
        // These keys must match the ones written in ConvertToJsonObject; renaming only one side
        // leaves the field null after a round trip.
        this.writebackRuleId = BpmnModelJsonHelper.GetAttributeValueAsString(jsonObject, "writebackRuleId");
        this.targetVoFuncSessionId = BpmnModelJsonHelper.GetAttributeValueAsString(jsonObject, "targetVoFuncSessionId");
    }

    //#region Properties

    public String getWritebackRuleId() {
        return writebackRuleId;
    }

    public void setWritebackRuleId(String writebackRuleId) {
        this.writebackRuleId = writebackRuleId;
    }

    public String getTargetVoFuncSessionId(){
        return targetVoFuncSessionId;
    }

    public void setTargetVoFuncSessionId(String value){
        this.targetVoFuncSessionId = value;
    }

    //#endregion
}
