/*
 * Argument object for running a creation rule. It holds the rule ID, the business flowchart ID,
 * the source VO entity data strings and the target VO data IDs, and maps all four to JSON
 * attributes of the same names. Reset, write and read each call the base class first, so base
 * attributes come along.
 */
package com.caldanor.edp.aif.runtime.formrest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

public class FormCreationRuleExecutorArgs extends JsonConvertableImpl {


    private String creationRuleId;

    private String bizFlowchartId;

    /**
     * Each element is kept as the string given; no parsing happens here.
     */
    private List<String> sourceVoEntityDatas = new ArrayList<>();

    private List<String> targetVoDataIds = new ArrayList<>();

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        // The lists are replaced with new empty lists rather than cleared, so lists obtained
        // earlier from the getters keep their entries.
        this.sourceVoEntityDatas = new ArrayList<>();
        this.creationRuleId = null;
        this.bizFlowchartId = null;
        this.targetVoDataIds = new ArrayList<>();
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "creationRuleId", this.creationRuleId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizFlowchartId", this.bizFlowchartId);
        // Both lists are written as JSON string arrays, matching the casts in LoadFromJsonObject.
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoEntityDatas", BpmnModelJsonHelper.StringListToJsonArray(this.sourceVoEntityDatas));
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoDataIds", BpmnModelJsonHelper.StringListToJsonArray(this.targetVoDataIds));

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        this.creationRuleId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "creationRuleId");
        this.bizFlowchartId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizFlowchartId");
        // Both array attributes are cast to JsonArray, so a non-array value raises
        // ClassCastException.
        this.sourceVoEntityDatas = BpmnModelJsonHelper.StringListFromJsonArray((JsonArray) BpmnModelJsonHelper.GetAttributeValue(obj, "sourceVoEntityDatas"));
        this.targetVoDataIds = BpmnModelJsonHelper.StringListFromJsonArray((JsonArray) BpmnModelJsonHelper.GetAttributeValue(obj, "targetVoDataIds"));
    }

    public List<String> getSourceVoEntityDatas() {
        return sourceVoEntityDatas;
    }

    public void setSourceVoEntityDatas(List<String> sourceVoEntityDatas) {
        this.sourceVoEntityDatas = sourceVoEntityDatas;
    }

    public String getCreationRuleId() {
        return creationRuleId;
    }

    public void setCreationRuleId(String creationRuleId) {
        this.creationRuleId = creationRuleId;
    }

    /**
     * Unlike the other accessors these are final, so subclasses cannot override them.
     */
    public final String getBizFlowchartId() {
        return bizFlowchartId;
    }

    public final void setBizFlowchartId(String value) {
        bizFlowchartId = value;
    }

    public final List<String> getTargetVoDataIds() {
        return targetVoDataIds;
    }

    public final void setTargetVoDataIds(List<String> value) {
        targetVoDataIds = value;
    }
}
