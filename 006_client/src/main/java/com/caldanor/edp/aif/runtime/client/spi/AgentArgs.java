/*
 * Base for agent arguments that round-trip through JSON. ConvertToJsonObject adds voId,
 * trackingTag and businessData to whatever the parent writes, and LoadFromJsonObject reads them
 * back from the same attribute names. Business data is written as a list of VariableValueInfo
 * built by AifUtils, and it is rebuilt into a map on load. The subclasses shown call super first
 * in both directions, so these fields are already set when their own attributes are handled.
 */
package com.caldanor.edp.aif.runtime.client.spi;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.aif.runtime.AifUtils;
import com.caldanor.edp.aif.runtime.VariableValueInfo;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.HashMap;
import java.util.Map;

public abstract class AgentArgs extends JsonConvertableImpl {

    private String voId;
    private String trackingTag;

    /**
     * Starts as an empty map, so getBusinessData returns a non-null map until a setter or a load
     * replaces it.
     */
    private Map<String, Object> businessData = new HashMap<>();

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        voId = null;
        trackingTag = null;
        // Replaces the map rather than clearing it in place, so a map handed in through
        // setBusinessData is left untouched.
        businessData = new HashMap<>();
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "voId", voId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "trackingTag", trackingTag);
        // The map is converted into VariableValueInfo entries here and is not written directly.
        BpmnModelJsonHelper.SetAttributeValue(obj, "businessData", AifUtils.businessDataConvertToVariableValueInfo(businessData));
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        voId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voId");
        trackingTag = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "trackingTag");
        // The field is replaced with a new map built from the list, so a map obtained earlier from
        // getBusinessData no longer reflects the loaded data.
        businessData = AifUtils.variableValueInfoConvertToBusinessData(
                BpmnModelJsonHelper.GetAttributeValueAsList(obj, "businessData", VariableValueInfo.class));
    }

    public String getVoId() {
        return voId;
    }

    public void setVoId(String voId) {
        this.voId = voId;
    }

    public String getTrackingTag() {
        return trackingTag;
    }

    public void setTrackingTag(String trackingTag) {
        this.trackingTag = trackingTag;
    }

    /**
     * Returns the live map, so entries a caller adds are serialized on the next
     * ConvertToJsonObject.
     */
    public Map<String, Object> getBusinessData() {
        return businessData;
    }

    public void setBusinessData(Map<String, Object> businessData) {
        this.businessData = businessData;
    }
}
