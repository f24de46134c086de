/*
 * Abstract field base that adds the field name to the base JSON form, stored under the key "name"
 * rather than the Java field name.
 */
package com.caldanor.edp.aif.common.billkit;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public abstract class KitField extends JsonConvertableImpl
{
    private String fieldName;

    public String getFieldName() 
    {
    	return this.fieldName; 
    }
    
    public void setFieldName(String value) 
    {
    	this.fieldName = value; 
    }

    @Override
    protected void ResetBeforeLoadFrom()
    {
        super.ResetBeforeLoadFrom();
        fieldName = null;
    }

    @Override
    public JsonObject ConvertToJsonObject()
    {
        JsonObject root = super.ConvertToJsonObject();
        // Subclasses such as KitFieldInstance add "conv" and "value" beside this key, so those
        // keys must not reuse "name".
        BpmnModelJsonHelper.SetAttributeValue(root, "name", fieldName);
        return root;
    }

    @Override
    public void LoadFromJsonObject(JsonObject json)
    {
        super.LoadFromJsonObject(json);
        fieldName = BpmnModelJsonHelper.GetAttributeValueAsString(json, "name");
    }
}
