/*
 * Extends ConditionContent, which carries the unsatisfied-condition message, with three strings
 * that point a condition at a component: its metadata ID, its ID and a name. Each method runs the
 * ConditionContent step first, so the JSON holds all four keys and reset clears all four fields.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class ComponentConditionContent extends ConditionContent {
    private String componentMetadataId;//构件元数据
    private String componentId;//构件ID
    private String name;//构件、类型名称

    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        componentMetadataId = null;
        componentId = null;
        name = null;
    }


    /**
     * These keys match ComponentContent exactly, so the component fields appear under the same
     * names whichever of the two classes produced them.
     */
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "componentMetadataId", componentMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "componentId", componentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "name", name);
        return obj;
    }


    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        componentMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "componentMetadataId");
        componentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "componentId");
        name = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "name");
    }

    public String getComponentMetadataId() {
        return componentMetadataId;
    }

    public void setComponentMetadataId(String componentMetadataId) {
        this.componentMetadataId = componentMetadataId;
    }

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
