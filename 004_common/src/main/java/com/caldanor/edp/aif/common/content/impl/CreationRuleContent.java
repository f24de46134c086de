/*
 * Rule content for a CreationRuleEntity that adds a formSettings string to what RuleContent keeps.
 * The calls go from Content to RuleContent to this class, each calling super first. So the JSON
 * object gets "entity", then "mappingContent", then "formSettings", and a reset nulls all three.
 */
package com.caldanor.edp.aif.common.content.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.content.ICreationRuleContent;
import com.caldanor.edp.aif.common.entity.impl.CreationRuleEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

/** 
 类名:CreationRuleContent.java

 源数据生成规则内容
*/
public class CreationRuleContent extends RuleContent<CreationRuleEntity> implements ICreationRuleContent {
    //region field
    private String formSettings;
    //endregion

    //region ResetBeforeLoadFrom
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        // Nulled only after the RuleContent and Content resets have run.
        formSettings = null;
    }
    //endregion

    //region ConvertToJsonObject
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "formSettings", formSettings);
        return obj;
    }
    //endregion

    //region LoadFromJsonObject
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        // Read under the same key ConvertToJsonObject writes; the value stays an uninterpreted
        // string.
        formSettings = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "formSettings");
    }
    //endregion

    //region EntityClass
    @Override
    protected Class<CreationRuleEntity> GetEntityClass() {
        return CreationRuleEntity.class;
    }
    //endregion

    @Override
    public String getFormSettings() {
        return this.formSettings;
    }

    @Override
    public void setFormSettings(String value) {
        this.formSettings = value;
    }
}
