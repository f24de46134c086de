/*
 * Persists the work-process link of a business flowchart in table edpaifbizflowchartwp, adding one
 * business event id to the point-to-point metadata reference. Its hooks call the parent first and
 * then handle bizEventId, so the JSON holds every inherited key plus this one.
 */
package com.caldanor.edp.aif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.entity.IBizFlowchartWPEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Table;

/**
 * 业务流程-工作流程
 */
@javax.persistence.Entity
@Table(name = "edpaifbizflowchartwp")
public class BizFlowchartWPEntity extends BizFlowchartRefP2PMetadataEntity implements IBizFlowchartWPEntity {

    /**
     * 业务事件标识
     */
    private String bizEventId;

    /**
     * 加载数据前重置数据
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        bizEventId = null;
    }

    /**
     * 将实体数据转换为json对象
     *
     * @return
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizEventId", bizEventId);

        return obj;
    }

    /**
     * 将json对象数据，包括json数组节点对其属性进行赋值
     *
     * @param obj
     */
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        // Read under the same key ConvertToJsonObject writes; renaming either side drops the event
        // id on reload.
        bizEventId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizEventId");
    }

    @Override
    public String getBizEventId() {
        return bizEventId;
    }


    @Override
    public void setBizEventId(String value) {
        bizEventId = value;
    }

}
