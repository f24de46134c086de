/*
 * Holds an upper BE function session id and a list of CreationRuleExecutorAssociations, and writes
 * both to a JSON object and reads both back through BpmnModelJsonHelper.
 */
package com.caldanor.edp.aif.runtime;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

public class BefContentVariable extends JsonConvertableImpl {
    private String upperBeFuncSessionId;
    private List<CreationRuleExecutorAssociations> associations;
    /**
     * Starts with an empty list, so getAssociations on a new object returns a list rather than
     * null.
     */
    public BefContentVariable(){
        associations = new ArrayList<>();
    }

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        upperBeFuncSessionId = null;
        // A new list is created rather than the old one cleared, so a list a caller got from
        // getAssociations keeps its items.
        associations = new ArrayList<>();
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue( obj, "upperBeFuncSessionId", upperBeFuncSessionId );
        BpmnModelJsonHelper.SetAttributeValue( obj, "associations", this.associations );
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        upperBeFuncSessionId = BpmnModelJsonHelper.GetAttributeValueAsString( obj, "upperBeFuncSessionId" );
        // The list returned by the helper replaces the one made by the reset, and its items are
        // read back as CreationRuleExecutorAssociations.
        associations =  BpmnModelJsonHelper.GetAttributeValueAsList( obj, "associations", CreationRuleExecutorAssociations.class);
    }

    public String getUpperBeFuncSessionId() {
        return upperBeFuncSessionId;
    }

    public void setUpperBeFuncSessionId(String upperBeFuncSessionId) {
        this.upperBeFuncSessionId = upperBeFuncSessionId;
    }

    public List<CreationRuleExecutorAssociations> getAssociations() {
        return associations;
    }

    public void setAssociations(List<CreationRuleExecutorAssociations> associations) {
        this.associations = associations;
    }
}
