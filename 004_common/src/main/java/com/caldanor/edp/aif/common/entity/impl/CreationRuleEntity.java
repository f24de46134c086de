/*
 * Persists a creation rule in table edpaifcreationrule, adding an enabled flag and a form-settings
 * id to what MappingEntity stores. The reset, serialize and load hooks each call the parent
 * version first and then handle these two fields under the keys isEnabled and formSettingsId.
 */
package com.caldanor.edp.aif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.entity.ICreationRuleEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Table;

/**
 * 创建规则
 */
@javax.persistence.Entity
@Table(name = "edpaifcreationrule")
public class CreationRuleEntity extends MappingEntity implements ICreationRuleEntity {

    /**
     * 是否启用
     */
    private boolean isEnabled;

    /**
     * 创建表单配置标识
     */
    private String formSettingsId;

    /**
     * 加载数据前重置数据
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        // Reset puts isEnabled back to false, the same value a newly constructed instance starts
        // with.
        isEnabled = false;
        formSettingsId = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "isEnabled", isEnabled);
        BpmnModelJsonHelper.SetAttributeValue(obj, "formSettingsId", formSettingsId);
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
        // Read with the boolean accessor to match the boolean written in ConvertToJsonObject; the
        // key must stay in sync on both sides.
        isEnabled = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "isEnabled");
        formSettingsId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "formSettingsId");
    }

    @Override
    public boolean getIsEnabled() {
        return isEnabled;
    }


    @Override
    public void setIsEnabled(boolean value) {
        isEnabled = value;
    }

    @Override
    public String getFormSettingsId() {
        return formSettingsId;
    }

    @Override
    public void setFormSettingsId(String formSettingsId) {
        this.formSettingsId = formSettingsId;
    }
}
