/*
 * Persists a business flowchart row in table edpaifbizflowchart and round-trips it through JSON.
 * It adds one field, the BPMN model content id, to what MetadataEntity handles. Each hook calls
 * the parent first, so the inherited keys are written or read before bpmnModelContentId.
 */
package com.caldanor.edp.aif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.entity.IBizFlowchartEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Table;

/**
 * 业务流程
 */
@javax.persistence.Entity
@Table(name = "edpaifbizflowchart")
public class BizFlowchartEntity extends MetadataEntity implements IBizFlowchartEntity {

    /**
     * bpmn模型元数据id
     */
    private String bpmnModelContentId;

    /**
     * 加载数据前重置数据
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        // Nulled together with the parent's fields, so after this hook the id is back in its unset
        // state.
        bpmnModelContentId = null;
    }

    /**
     * 将实体数据转换为json对象
     *
     * @return
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "bpmnModelContentId", bpmnModelContentId);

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
        // The key must match the one written in ConvertToJsonObject, or a saved entity reloads
        // with its model content id lost.
        bpmnModelContentId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bpmnModelContentId");
    }

    @Override
    public String getBpmnModelContentId() {
        return bpmnModelContentId;
    }


    @Override
    public void setBpmnModelContentId(String value) {
        bpmnModelContentId = value;
    }
}
