/*
 * Holds a MappingMode together with four strings of JSON content: a general content slot and
 * separate slots for mapping rule, component and query template content. It serialises them
 * through JsonConvertableImpl's hooks under keys named like the fields. The mode is stored by enum
 * name, while the content strings pass through untouched as text. Each override runs the base
 * class step before its own.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.bif.common.entity.IMappingModeEntity;
import com.caldanor.edp.bif.common.entity.MappingMode;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

//映射模式模板实体类
public class MappingModeEntity extends JsonConvertableImpl implements IMappingModeEntity {
    //映射模式
     private MappingMode mappingMode;
    //查询模板或组件或映射规则对象个体字符串内容（Json字符串），用于存储内容，只能互斥存在某个字段有值
     private String content;
    //映射规则，对应映射规则元数据内容content字段
    private String mappingRuleContent;
    //组件，对应组件元数据内容content字段
    private String componentContent;
    //查询模板，对应查询模板元数据VoActionContent字段
    private String voActionContent;

    /**
     * Unlike most enum fields in this package, mappingMode resets to null, and its declaration
     * also leaves it null. Until setMappingMode supplies a value, ConvertToJsonObject throws
     * NullPointerException when it calls name().
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        mappingMode = null;
        content = null;
        mappingRuleContent = null;
        componentContent = null;
        voActionContent = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        // The stored value is the constant name, read back by MappingMode.valueOf in
        // LoadFromJsonObject.
        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingMode", mappingMode.name());
        BpmnModelJsonHelper.SetAttributeValue(obj, "content", content);
        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingRuleContent", mappingRuleContent);
        BpmnModelJsonHelper.SetAttributeValue(obj, "componentContent", componentContent);
        BpmnModelJsonHelper.SetAttributeValue(obj, "voActionContent", voActionContent);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        // valueOf throws IllegalArgumentException for text that matches no MappingMode constant,
        // and NullPointerException for a null string. In either case the content fields after it
        // are not read.
        mappingMode = MappingMode.valueOf(BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingMode"));
        content = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "content");
        mappingRuleContent = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingRuleContent");
        componentContent = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "componentContent");
        voActionContent = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "voActionContent");
    }

    @Override
    public MappingMode getMappingMode() {
        return mappingMode;
    }

    @Override
    public void setMappingMode(MappingMode mappingMode) {
        this.mappingMode = mappingMode;
    }

    @Override
    public String getContent() {
        return content;
    }

    /**
     * The field comment says only one of the content strings should hold a value. No setter here
     * clears the others, so callers must keep that rule themselves.
     */
    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getMappingRuleContent() {
        return mappingRuleContent;
    }

    @Override
    public void setMappingRuleContent(String mappingRuleContent) {
        this.mappingRuleContent = mappingRuleContent;
    }

    @Override
    public String getComponentContent() {
        return componentContent;
    }

    @Override
    public void setComponentContent(String componentContent) {
        this.componentContent = componentContent;
    }

    @Override
    public String getVoActionContent() {
        return voActionContent;
    }

    @Override
    public void setVoActionContent(String voActionContent) {
        this.voActionContent = voActionContent;
    }
}
