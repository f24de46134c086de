/*
 * Describes one mapping rule with four strings: a metadata id, a rule id, the mapping content and
 * a mapping configuration. It plugs into JsonConvertableImpl's reset and JSON hooks, and each
 * override calls the base class first. Keys in the JSON object match the field names exactly. The
 * strings are stored as given and are not parsed or checked here.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

//映射规则源数据内容
public class MappingRuleContent extends JsonConvertableImpl {
    //映射规则对应元数据id
    private String mappingRuleMetadataId;
    //映射规则id相当于组件类型，具体表现是映射配置里面含，组件内容。
    private String mappingRuleId;
    //映射内容，代码内容
    private String mappingContent;
    //映射配置（映射配置主要是使用上游单据字段来配置下游单据字段，根据实际情况决定这里要使用什么路径来配置）
    private String mappingConfig;

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        mappingRuleMetadataId = null;
        mappingRuleId = null;
        mappingContent = null;
        mappingConfig = null;
    }

    /**
     * Writes the base attributes first, then the four strings in declaration order.
     * LoadFromJsonObject must read back these same keys for a round trip to restore every value.
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingRuleMetadataId", mappingRuleMetadataId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingRuleId", mappingRuleId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingContent", mappingContent);
        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingConfig", mappingConfig);
        return obj;
    }

    /**
     * Assigns all four fields from the incoming object, so an instance reused for loading keeps
     * none of its earlier strings.
     */
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        mappingRuleMetadataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingRuleMetadataId");
        mappingRuleId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingRuleId");
        mappingContent = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingContent");
        mappingConfig = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingConfig");
    }

    public String getMappingRuleMetadataId() {
        return mappingRuleMetadataId;
    }

    public void setMappingRuleMetadataId(String mappingRuleMetadataId) {
        this.mappingRuleMetadataId = mappingRuleMetadataId;
    }

    public String getMappingRuleId() {
        return mappingRuleId;
    }

    public void setMappingRuleId(String mappingRuleId) {
        this.mappingRuleId = mappingRuleId;
    }

    public String getMappingContent() {
        return mappingContent;
    }

    public void setMappingContent(String mappingContent) {
        this.mappingContent = mappingContent;
    }


    public String getMappingConfig() {
        return mappingConfig;
    }


    public void setMappingConfig(String mappingConfig) {
        this.mappingConfig = mappingConfig;
    }
}
