/*
 * Extends BizFlowchartRefP2PMetadataEntity as a JPA entity on table edpaifbizflowchartcp with one
 * extra value, bizEventId. It clears that value on reset, and after the base class handles its own
 * part, writes it to and reads it from JSON under the key "bizEventId".
 */
package com.caldanor.edp.aif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.entity.IBizFlowchartCPEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Table;

@javax.persistence.Entity
@Table(name = "edpaifbizflowchartcp")
public class BizFlowchartCPEntity extends BizFlowchartRefP2PMetadataEntity implements IBizFlowchartCPEntity {
    /**
     * Kept as a plain string id. Nothing here looks it up or checks it against any event record.
     */
    private String bizEventId;

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        bizEventId = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();

        BpmnModelJsonHelper.SetAttributeValue(obj, "bizEventId", bizEventId);

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);

        bizEventId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizEventId");
    }

    @Override
    public String getBizEventId() {
        return bizEventId;
    }

    @Override
    public void setBizEventId(String value) {
        this.bizEventId = value;
    }
}
