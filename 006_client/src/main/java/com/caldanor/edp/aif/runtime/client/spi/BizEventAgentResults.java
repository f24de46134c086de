package com.caldanor.edp.aif.runtime.client.spi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.aif.runtime.client.adapter.VoHelper;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of a business event agent, serialized by itself rather than through AgentArgs. It owns a
 * VO id, and both VoHelper calls use that id to encode and decode the change details and the
 * entity data. On load, the id is read before either list, because both decodes need it.
 * ResetBeforeLoadFrom returns all three fields to null or to fresh empty lists.
 */
public class BizEventAgentResults extends JsonConvertableImpl {
    private String voId;
    private List<IChangeDetail> voChangeDetails = new ArrayList<>();
    private List<IEntityData> voEntityDatas = new ArrayList<>();

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "voId", voId);
        // voId is passed to VoHelper here, so it should be set before serializing.
        BpmnModelJsonHelper.SetAttributeValue(obj, "voChangeDetails", VoHelper.SerializeVoChangeDetails(voId, voChangeDetails));
        BpmnModelJsonHelper.SetAttributeValue(obj, "voEntityDatas", VoHelper.SerializeVoEntities(voId, voEntityDatas));
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        // This must come before the two decodes below. After the reset, voId is null until this
        // assignment.
        voId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voId");
        // If the attribute holds a JSON value other than an array, the cast throws
        // ClassCastException.
        voChangeDetails = VoHelper.DeserializeVoChangeDetails(voId, (JsonArray) BpmnModelJsonHelper.GetAttributeValue(obj, "voChangeDetails"));
        voEntityDatas = VoHelper.DeserializeVoEntities(voId, (JsonArray) BpmnModelJsonHelper.GetAttributeValue(obj, "voEntityDatas"));
    }

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        // The lists are replaced with new ones, so lists passed in through the setters keep their
        // contents.
        voId = null;
        voChangeDetails = new ArrayList<>();
        voEntityDatas = new ArrayList<>();
    }

    public String getVoId() {
        return voId;
    }

    public void setVoId(String voId) {
        this.voId = voId;
    }

    public List<IChangeDetail> getVoChangeDetails() {
        return voChangeDetails;
    }

    public void setVoChangeDetails(List<IChangeDetail> voChangeDetails) {
        this.voChangeDetails = voChangeDetails;
    }

    /**
     * Returns the live list and does not copy it.
     */
    public final List<IEntityData> getVoEntityDatas() {
        return voEntityDatas;
    }

    public final void setVoEntityDatas(List<IEntityData> value) {
        voEntityDatas = value;
    }
}
