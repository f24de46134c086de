/*
 * Creation mapping arguments that add a target VO proxy id, that proxy's entity data and a
 * creation rule id to whatever MappingArgs writes. The entity data is encoded and decoded against
 * targetVoProxyId, not against any VO id the parent holds.
 */
package com.caldanor.edp.aif.runtime.client.spi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.caldanor.edp.aif.runtime.client.adapter.VoHelper;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.ArrayList;
import java.util.List;

public class CreationMappingArgs extends MappingArgs {

    /**
     * This id is the key VoHelper uses to encode and decode targetVoProxyEntityDatas.
     */
    private String targetVoProxyId;
    // 传入的Vo实体使用targetVo数据
    private List<IEntityData> targetVoProxyEntityDatas = new ArrayList<>();
    private String creationRuleId;

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoProxyId", targetVoProxyId);
        // Serialization reads targetVoProxyId at this point, so it should be set before
        // ConvertToJsonObject is called.
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoProxyEntityDatas",
                VoHelper.SerializeVoEntities(this.targetVoProxyId, this.targetVoProxyEntityDatas));
        BpmnModelJsonHelper.SetAttributeValue(obj, "creationRuleId", creationRuleId);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        targetVoProxyId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoProxyId");
        // This depends on targetVoProxyId having been read on the line before, so that line has to
        // stay first. A JSON value other than an array fails the cast with ClassCastException.
        targetVoProxyEntityDatas = VoHelper.DeserializeVoEntities(this.targetVoProxyId,
                (JsonArray) BpmnModelJsonHelper.GetAttributeValue(obj, "targetVoProxyEntityDatas"));
        creationRuleId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "creationRuleId");
    }

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        targetVoProxyId = null;
        // The list is replaced rather than cleared, so a list passed in through the setter keeps
        // its entries.
        targetVoProxyEntityDatas = new ArrayList<>();
        creationRuleId = null;
    }

    // 目标VO Id
    public String getTargetVoProxyId() {
        return targetVoProxyId;
    }

    public void setTargetVoProxyId(String targetVoProxyId) {
        this.targetVoProxyId = targetVoProxyId;
    }

    /**
     * Returns the live list and does not copy it.
     */
    public final List<IEntityData> getTargetVoProxyEntityDatas() {
        return targetVoProxyEntityDatas;
    }

    public final void setTargetVoProxyEntityDatas(List<IEntityData> value) {
        targetVoProxyEntityDatas = value;
    }

    // 创建规则Id
    public String getCreationRuleId() {
        return creationRuleId;
    }

    public void setCreationRuleId(String creationRuleId) {
        this.creationRuleId = creationRuleId;
    }
}
