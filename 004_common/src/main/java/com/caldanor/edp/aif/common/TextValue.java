/*
 * Wraps an optional string together with a flag that records whether it was ever set, so an
 * explicitly set null can be told apart from no value. Both the flag and the string are written to
 * and read from JSON.
 */
package com.caldanor.edp.aif.common;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class TextValue extends JsonConvertableImpl
{
    private boolean hasValue;
    private String value;

    @Override
    protected void ResetBeforeLoadFrom()
    {
        super.ResetBeforeLoadFrom();

        hasValue = false;
        value = null;
    }

    @Override
    public JsonObject ConvertToJsonObject()
    {
        JsonObject obj = super.ConvertToJsonObject();

        BpmnModelJsonHelper.SetAttributeValue(obj, "hasValue", hasValue);
        BpmnModelJsonHelper.SetAttributeValue(obj, "value", value);

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj)
    {
        super.LoadFromJsonObject(obj);

        hasValue = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "hasValue");
        value = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "value");
    }

    public boolean isHasValue()
    {
        return hasValue;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        // Setting marks the value present even when value is null. Only a reset, or a load that
        // reads false, turns hasValue back off.
        this.hasValue = true;
        this.value = value;
    }
}
