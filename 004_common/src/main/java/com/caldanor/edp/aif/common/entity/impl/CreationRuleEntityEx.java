/*
 * Extends a creation rule with five display names: the source and target business entities, the
 * source and target VOs, and the target proxy VO. These sit alongside the ids the base rule holds,
 * and the class carries no table annotation of its own. Its JSON hooks append the five name keys
 * after everything CreationRuleEntity writes or reads. The copy constructor builds an instance
 * from a plain rule by copying the inherited properties one by one through setters, and leaves the
 * names for the caller to fill in.
 */
package com.caldanor.edp.aif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.entity.ICreationRuleEntityEx;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

/**
 * 创建规则扩展实体
 */
public class CreationRuleEntityEx extends CreationRuleEntity implements ICreationRuleEntityEx {

    /**
     * 源数据名称
     */
    private String sourceBeName;

    /**
     * 目标数据名称
     */
    private String targetBeName;

    /**
     * 源VO名称
     */
    private String sourceVoName;

    /**
     * 目标VO名称
     */
    private String targetVoName;

    /**
     * 目标代理VO名称
     */
    private String targetVoProxyName;

    /**
     * 加载数据前重置数据
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        // The five names are nulled after the parent's fields, so a reset leaves the extended rule
        // fully empty.
        super.ResetBeforeLoadFrom();
        sourceBeName = null;
        targetBeName = null;
        sourceVoName = null;
        targetVoName = null;
        targetVoProxyName = null;
    }

    /**
     * Leaves the five names null and every inherited field at the default its own class gives it.
     */
    public CreationRuleEntityEx() {
    }

    /**
     * Copies each value from creationRule by calling its getter and passing the result to this
     * instance's setter. This covers the identity and audit data, the enabled flag, form settings,
     * mapping component and rule ids, and the source and target app, domain, BO, BE and VO ids,
     * including the target proxy VO. creationRule must not be null, since the first getter call
     * would throw NullPointerException. The OffsetDateTime timestamps are shared rather than
     * copied, which is harmless because that type is immutable.
     */
    public CreationRuleEntityEx(CreationRuleEntity creationRule) {
        setId(creationRule.getId());
        setAppCode(creationRule.getAppCode());
        setBoId(creationRule.getBoId());
        setCreatedTime(creationRule.getCreatedTime());
        setCreator(creationRule.getCreator());
        setDescription(creationRule.getDescription());
        // setIsEnabled and setFormSettingsId carry the two fields CreationRuleEntity adds; the
        // other values come from its parent classes.
        setIsEnabled(creationRule.getIsEnabled());
        setFormSettingsId(creationRule.getFormSettingsId());
        setLastModifiedTime(creationRule.getLastModifiedTime());
        setLastModifier(creationRule.getLastModifier());
        setMappingComponentId(creationRule.getMappingComponentId());
        setMappingComponentMetadataId(creationRule.getMappingComponentMetadataId());
        setMappingRuleId(creationRule.getMappingRuleId());
        setMappingRuleMetadataId(creationRule.getMappingRuleMetadataId());
        setName(creationRule.getName());
        setPersistenceVersion(creationRule.getPersistenceVersion());
        setSourceAppCode(creationRule.getSourceAppCode());
        setSourceBeId(creationRule.getSourceBeId());
        setSourceBeMetadataId(creationRule.getSourceBeMetadataId());
        setSourceBoId(creationRule.getSourceBoId());
        setSourceSuCode(creationRule.getSourceSuCode());
        setSourceVoId(creationRule.getSourceVoId());
        setSourceVoMetadataId(creationRule.getSourceVoMetadataId());
        setSuCode(creationRule.getSuCode());
        setTargetAppCode(creationRule.getTargetAppCode());
        setTargetBeId(creationRule.getTargetBeId());
        setTargetBeMetadataId(creationRule.getTargetBeMetadataId());
        setTargetBoId(creationRule.getTargetBoId());
        setTargetSuCode(creationRule.getTargetSuCode());
        setTargetVoId(creationRule.getTargetVoId());
        setTargetVoMetadataId(creationRule.getTargetVoMetadataId());
        setTargetVoProxyId(creationRule.getTargetVoProxyId());
        setTargetVoProxyMetadataId(creationRule.getTargetVoProxyMetadataId());
        //下面的扩展信息没有设置
    }

    /**
     * 将实体数据转换为json对象
     *
     * @return
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        // These five keys are added on top of the base rule's keys, which are left unchanged, so
        // the base rule's JSON is a subset of the JSON produced here.
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceBeName", sourceBeName);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetBeName", targetBeName);
        BpmnModelJsonHelper.SetAttributeValue(obj, "sourceVoName", sourceVoName);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoName", targetVoName);
        BpmnModelJsonHelper.SetAttributeValue(obj, "targetVoProxyName", targetVoProxyName);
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
        // The keys match those in ConvertToJsonObject one for one. Changing a key on only one side
        // loses that name on reload.
        sourceBeName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceBeName");
        targetBeName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetBeName");
        sourceVoName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "sourceVoName");
        targetVoName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoName");
        targetVoProxyName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "targetVoProxyName");
    }

    /**
     * 源数据名称
     */
    @Override
    public String getSourceBeName() {
        return this.sourceBeName;
    }


    @Override
    public void setSourceBeName(String value) {
        this.sourceBeName = value;
    }

    /**
     * 目标数据名称
     */
    @Override
    public String getTargetBeName() {
        return this.targetBeName;
    }


    @Override
    public void setTargetBeName(String value) {
        this.targetBeName = value;
    }

    /**
     * 源VO名称
     */
    @Override
    public String getSourceVoName() {
        return this.sourceVoName;
    }


    @Override
    public void setSourceVoName(String value) {
        this.sourceVoName = value;
    }

    /**
     * 目标VO名称
     */
    @Override
    public String getTargetVoName() {
        return this.targetVoName;
    }


    @Override
    public void setTargetVoName(String value) {
        this.targetVoName = value;
    }

    /**
     * 目标代理VO名称
     */
    @Override
    public String getTargetVoProxyName() {
        return this.targetVoProxyName;
    }


    @Override
    public void setTargetVoProxyName(String value) {
        this.targetVoProxyName = value;
    }

}
