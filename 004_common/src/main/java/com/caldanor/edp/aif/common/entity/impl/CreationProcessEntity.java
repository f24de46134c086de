/*
 * Persists a creation process in table edpaifcreationprocess. It holds the business-process fields
 * from BizProcessEntity plus the id of the creation rule it uses. Each hook defers to the parent
 * first, so the JSON carries the event, action, enabled flag and call type before creationRuleId.
 */
package com.caldanor.edp.aif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.entity.ICreationProcessEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Table;

/**
 * 创建流程
 */
@javax.persistence.Entity
@Table(name = "edpaifcreationprocess")
public class CreationProcessEntity extends BizProcessEntity implements ICreationProcessEntity {

    /**
     * 创建规则标识
     */
    private String creationRuleId;

    /**
     * 加载数据前重置数据
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        creationRuleId = null;
    }

    /**
     * 将实体数据转换为json对象
     *
     * @return
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "creationRuleId", creationRuleId);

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
        // creationRuleId is plain text here; nothing in this class checks that a rule with that id
        // exists.
        creationRuleId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "creationRuleId");
    }

    @Override
    public String getCreationRuleId() {
        return creationRuleId;
    }


    @Override
    public void setCreationRuleId(String value) {
        creationRuleId = value;
    }

}
