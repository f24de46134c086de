/*
 * A single enum entry: a name string and a value string, written as "name" and "value" attributes
 * on top of whatever the base JsonConvertableImpl writes, and read back the same way.
 */
package com.caldanor.edp.aif.common.billkit.validators;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class EnumValue extends JsonConvertableImpl {

    private String name;

    private String value;

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.name = null;
        this.value = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "name", this.name);
        BpmnModelJsonHelper.SetAttributeValue(obj, "value", this.value);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        // The name becomes the map key in EnumValues, so entries that share a name collide there.
        this.name = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "name");
        this.value = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "value");
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
