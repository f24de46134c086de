/*
 * Abstract table base that adds the table name under the key "tableName" to the base JSON form,
 * calling the base first on both write and read.
 */
package com.caldanor.edp.aif.common.billkit;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public abstract class KitTable extends JsonConvertableImpl
{
    private String tableName;

    public String getTableName() 
    {
    	return this.tableName; 
    }
    
    public void setTableName(String value) 
    {
    	this.tableName = value; 
    }

    @Override
    protected void ResetBeforeLoadFrom()
    {
        super.ResetBeforeLoadFrom();
        tableName = null;
    }

    @Override
    public JsonObject ConvertToJsonObject()
    {
        JsonObject root = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(root, "tableName", tableName);
        return root;
    }

    @Override
    public void LoadFromJsonObject(JsonObject json)
    {
        super.LoadFromJsonObject(json);
        // Assigned straight from the JSON, so the key written in ConvertToJsonObject must stay the
        // same for a round trip.
        tableName = BpmnModelJsonHelper.GetAttributeValueAsString(json, "tableName");
    }
}
