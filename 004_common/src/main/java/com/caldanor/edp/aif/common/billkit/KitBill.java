/*
 * Abstract bill base that adds three schema attributes (category id, schema id and caption) to the
 * JSON form built by JsonConvertableImpl. Each override calls the base first, then writes or reads
 * the three values under keys spelled like the fields, so subclasses that call super get them
 * without extra code.
 */
package com.caldanor.edp.aif.common.billkit;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public abstract class KitBill extends JsonConvertableImpl
{
    private String schemaCategoryId;

    public String getSchemaCategoryId() 
    {
    	return this.schemaCategoryId; 
    }
    
    public void setSchemaCategoryId(String value)
    {
    	this.schemaCategoryId = value;
    }

    private String schemaId;

    public String getSchemaId() {
		return schemaId;
	}

	public void setSchemaId(String schemaId) {
		this.schemaId = schemaId;
	}

    private String schemaCaption;

    public String getSchemaCaption() {
		return schemaCaption;
	}

	public void setSchemaCaption(String schemaCaption) {
		this.schemaCaption = schemaCaption;
	}
	
    /**
     * Clears all three so no schema value from this object's earlier contents survives into a
     * load.
     */
    @Override
    protected void ResetBeforeLoadFrom()
    {
        super.ResetBeforeLoadFrom();
        schemaCategoryId = null;
        schemaId = null;
        schemaCaption = null;
    }

    @Override
    public JsonObject ConvertToJsonObject()
    {
        JsonObject root = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(root, "schemaCategoryId", schemaCategoryId);
        BpmnModelJsonHelper.SetAttributeValue(root, "schemaId", schemaId);
        BpmnModelJsonHelper.SetAttributeValue(root, "schemaCaption", schemaCaption);
        return root;
    }

    /**
     * Each value is taken from the JSON as it comes, so these keys must match the ones written in
     * ConvertToJsonObject for a round trip.
     */
    @Override
    public void LoadFromJsonObject(JsonObject json)
    {
        super.LoadFromJsonObject(json);
        schemaCategoryId = BpmnModelJsonHelper.GetAttributeValueAsString(json, "schemaCategoryId");
        schemaId = BpmnModelJsonHelper.GetAttributeValueAsString(json, "schemaId");
        schemaCaption = BpmnModelJsonHelper.GetAttributeValueAsString(json, "schemaCaption");
    }
}
