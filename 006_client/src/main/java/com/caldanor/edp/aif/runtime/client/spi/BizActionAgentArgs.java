/*
 * Arguments for a business action agent. They add an action id, the VO change details, source and
 * target session ids and a target code to the AgentArgs fields. Serialization runs the parent
 * first and then writes these attributes. Change details are encoded through VoHelper against the
 * VO id held by the parent. Loading follows the same order, so that id is available before the
 * details are decoded.
 */
package com.caldanor.edp.aif.runtime.client.spi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.caldanor.edp.aif.runtime.client.adapter.VoHelper;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BizActionAgentArgs extends AgentArgs {

    private String bizActionId;
    /**
     * Starts empty so getVoChangeDetails is non-null before any load or set.
     */
    private List<IChangeDetail> voChangeDetails = new ArrayList<>();
    private String sourceVoFuncSessionId;
    private String targetVoFuncSessionId;
    private String tarSuCode;

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        bizActionId = null;
        voChangeDetails = new ArrayList<>();
        sourceVoFuncSessionId = null;
        targetVoFuncSessionId = null;
        tarSuCode = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizActionId", bizActionId);
        // The encoding uses getVoId, so the VO id must be set before serializing for the details
        // to be encoded against the right VO.
        BpmnModelJsonHelper.SetAttributeValue(obj, "voChangeDetails", VoHelper.SerializeVoChangeDetails(this.getVoId(), this.voChangeDetails));
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoFuncSessionId", sourceVoFuncSessionId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoFuncSessionId", targetVoFuncSessionId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "tarSuCode", tarSuCode);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        bizActionId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizActionId");
        // This must stay after super.LoadFromJsonObject. getVoId returns the id that call just
        // read, and decoding any earlier would use the id cleared by the reset. If the attribute
        // holds a JSON value other than an array, the cast throws ClassCastException.
        this.voChangeDetails = VoHelper.DeserializeVoChangeDetails(this.getVoId(), (JsonArray) BpmnModelJsonHelper.GetAttributeValue(obj, "voChangeDetails"));
        sourceVoFuncSessionId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceVoFuncSessionId");
        targetVoFuncSessionId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoFuncSessionId");
        tarSuCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "tarSuCode");
    }

    /**
     * The getters and setters for the action id, change details and source session id are final,
     * so subclasses cannot change how these fields are accessed.
     */
    public final String getBizActionId() {
        return bizActionId;
    }

    public final void setBizActionId(String value) {
        bizActionId = value;
    }

    /**
     * Returns the live list, so edits by the caller are what gets serialized.
     */
    public final List<IChangeDetail> getVoChangeDetails() {
        return voChangeDetails;
    }

    public final void setVoChangeDetails(List<IChangeDetail> value) {
        voChangeDetails = value;
    }

    public final String getSourceVoFuncSessionId() {
        return sourceVoFuncSessionId;
    }

    public final void setSourceVoFuncSessionId(String value) {
        sourceVoFuncSessionId = value;
    }

    public String getTargetVoFuncSessionId() {
        return targetVoFuncSessionId;
    }

    public void setTargetVoFuncSessionId(String targetVoFuncSessionId) {
        this.targetVoFuncSessionId = targetVoFuncSessionId;
    }

    public String getTarSuCode() {
        return tarSuCode;
    }

    public void setTarSuCode(String tarSuCode) {
        this.tarSuCode = tarSuCode;
    }
}
