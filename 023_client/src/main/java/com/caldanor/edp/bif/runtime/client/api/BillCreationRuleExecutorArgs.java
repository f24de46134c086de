/*
 * Carries the input for running a bill creation rule: the creation process id, the source VO id
 * with its entity data, and the target VO proxy id with its entity data. It converts to and from a
 * JSON object through the inherited JsonConvertableImpl hooks. Each entity list is written and
 * read together with the id of the VO it belongs to, because VoHelper needs that id to convert the
 * list. The getters and setters hand the fields over directly.
 */
package com.caldanor.edp.bif.runtime.client.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.aif.runtime.client.adapter.VoHelper;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

public class BillCreationRuleExecutorArgs extends JsonConvertableImpl {
    private List<IEntityData> sourceVoEntities = new ArrayList<>(); // 源Vo实体数据集合
    private String billCreationProcessId;
    private String sourceVoId;
    /**
     * Identifies the VO that targetVoProxyEntities belongs to; the conversion of that list in both
     * directions uses this id.
     */
    private String targetVoProxyId;
    private List<IEntityData> targetVoProxyEntities = new ArrayList<>();

    public BillCreationRuleExecutorArgs() {
    }

    /**
     * Restores the defaults: both entity lists become new empty lists and all three ids become
     * null, matching a freshly constructed instance.
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        sourceVoEntities = new ArrayList<>();
        billCreationProcessId = null;
        sourceVoId = null;
        targetVoProxyId = null;
        targetVoProxyEntities = new ArrayList<>();
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "billCreationProcessId", this.billCreationProcessId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoId", this.sourceVoId);
        // VoHelper receives each entity list together with its VO id, so sourceVoId and
        // sourceVoEntities need to refer to the same VO.
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoEntities",
                VoHelper.SerializeVoEntities(this.sourceVoId, this.sourceVoEntities));
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoProxyId", this.targetVoProxyId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoProxyEntities",
                VoHelper.SerializeVoEntities(this.targetVoProxyId, this.targetVoProxyEntities));

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        this.billCreationProcessId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "billCreationProcessId");
        // Each id is read before its entity list because the list is deserialized with the id just
        // loaded; reversing the order would pass the previous or null id.
        this.sourceVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceVoId");
        // The stored value is cast to JsonArray, so a value of another JSON type fails with
        // ClassCastException.
        this.sourceVoEntities = VoHelper.DeserializeVoEntities(this.sourceVoId,
                (JsonArray) (BpmnModelJsonHelper.GetAttributeValue(obj, "sourceVoEntities")));
        this.targetVoProxyId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoProxyId");
        this.targetVoProxyEntities = VoHelper.DeserializeVoEntities(this.targetVoProxyId,
                (JsonArray) (BpmnModelJsonHelper.GetAttributeValue(obj, "targetVoProxyEntities")));
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it appear in the next
     * ConvertToJsonObject.
     */
    public List<IEntityData> getSourceVoEntities() {
        return sourceVoEntities;
    }

    public void setSourceVoEntities(List<IEntityData> sourceVoEntities) {
        this.sourceVoEntities = sourceVoEntities;
    }

    public String getBillCreationProcessId() {
        return billCreationProcessId;
    }

    public void setBillCreationProcessId(String billCreationProcessId) {
        this.billCreationProcessId = billCreationProcessId;
    }

    public final String getSourceVoId() {
        return sourceVoId;
    }

    public final void setSourceVoId(String sourceVoId) {
        this.sourceVoId = sourceVoId;
    }

    public String getTargetVoProxyId() {
        return targetVoProxyId;
    }

    public void setTargetVoProxyId(String targetVoProxyId) {
        this.targetVoProxyId = targetVoProxyId;
    }

    public final List<IEntityData> getTargetVoProxyEntities() {
        return targetVoProxyEntities;
    }

    public final void setTargetVoProxyEntities(List<IEntityData> targetVoProxyEntities) {
        this.targetVoProxyEntities = targetVoProxyEntities;
    }
}
