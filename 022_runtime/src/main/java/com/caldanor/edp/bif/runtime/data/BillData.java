/*
 * Holds one name and value string pair and moves it to and from a Gson JsonObject.
 * ConvertToJsonObject writes both fields under the keys "name" and "value" on top of what the base
 * class writes, LoadFromJsonObject reads the same keys back, and ResetBeforeLoadFrom returns both
 * to null.
 */
package com.caldanor.edp.bif.runtime.data;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class BillData extends JsonConvertableImpl {
    private String name;
    private String value;

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        name = null;
        value = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "name", name);
        BpmnModelJsonHelper.SetAttributeValue(obj, "value", value);
        return obj;
    }

    /**
     * The keys read here must match those written in ConvertToJsonObject, or a round trip loses
     * the field.
     */
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        name = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "name");
        value = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "value");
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
