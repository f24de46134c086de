/*
 * Carries a reference to a component as three strings (its metadata ID, its ID and a name) and
 * converts them to and from a Gson JsonObject using the field names as keys. It has the same
 * fields and keys as ComponentConditionContent but lacks the unsatisfied-condition message,
 * because it extends JsonConvertableImpl directly.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class ComponentContent extends JsonConvertableImpl {
    private String componentMetadataId;//构件元数据
    private String componentId;//构件ID
    private String name;//构件、类型名称

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        componentMetadataId = null;
        componentId = null;
        name = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "componentMetadataId", componentMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "componentId", componentId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "name", name);
        return obj;
    }

    @Override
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
