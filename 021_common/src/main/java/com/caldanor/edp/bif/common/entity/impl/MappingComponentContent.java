/*
 * Adds one mappingConfig string to ComponentContent. It is cleared on reset and written and read
 * under the key "mappingConfig", each time after the base class's own step.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

//映射组件字段映射内容
public class MappingComponentContent extends ComponentContent {
    //映射配置(BE的VO字段路径，对于DTO的key，具体通过Json解析处理)
    private String mappingConfig;

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        mappingConfig = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingConfig", mappingConfig);
        return obj;
    }

    /**
     * Base attributes load first. The string is taken as stored, and any JSON inside it is not
     * parsed here.
     */
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        mappingConfig = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingConfig");
    }

    public String getMappingConfig() {
        return mappingConfig;
    }

    public void setMappingConfig(String mappingConfig) {
        this.mappingConfig = mappingConfig;
    }
}
