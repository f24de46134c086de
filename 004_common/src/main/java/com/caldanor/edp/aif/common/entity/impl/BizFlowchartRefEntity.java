/*
 * Base for entities that link a business flowchart to a referenced record, holding the flowchart
 * id and the referenced entity id. As a mapped superclass it has no table of its own, so its two
 * columns land in the table of each concrete subclass. Its reset, serialize and load hooks extend
 * Entity's and call super first, so the base audit keys come before these two.
 */
package com.caldanor.edp.aif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.entity.IBizFlowchartRefEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.MappedSuperclass;

/**
 * 业务流程引用
 */
@MappedSuperclass
public class BizFlowchartRefEntity extends Entity implements IBizFlowchartRefEntity {

    /**
     * 流程引用标识
     */
    private String bizFlowchartId;

    /**
     * 流程引用元数据引用标识
     */
    private String refEntityId;

    /**
     * 加载数据前重置数据
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        bizFlowchartId = null;
        refEntityId = null;
    }

    /**
     * 将实体数据转换为json对象
     *
     * @return
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        // The key names here and in LoadFromJsonObject must stay identical for a round trip to
        // restore both ids.
        BpmnModelJsonHelper.SetAttributeValue(obj, "bizFlowchartId", bizFlowchartId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "refEntityId", refEntityId);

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
        bizFlowchartId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "bizFlowchartId");
        refEntityId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "refEntityId");
    }

    @Override
    public String getBizFlowchartId() {
        return bizFlowchartId;
    }


    @Override
    public void setBizFlowchartId(String value) {
        bizFlowchartId = value;
    }

    @Override
    public String getRefEntityId() {
        return refEntityId;
    }


    @Override
    public void setRefEntityId(String value) {
        refEntityId = value;
    }

}
