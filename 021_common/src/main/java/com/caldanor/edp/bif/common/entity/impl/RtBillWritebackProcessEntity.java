/*
 * Describes one runtime bill writeback process as a persisted entity in table edpbifrtwp. To the
 * inherited writeback-process data it adds an enabled flag and five string ids. The ids point at
 * separately stored event routing conditions, mapping conditions, mapping mode, save mode and
 * design-time writeback process settings. Each override handles the parent first and then this
 * class's six fields. The keys written to JSON match the keys read back, so an object keeps its
 * values through a round trip.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.bif.common.entity.IRtBillWritebackProcessEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * RtBillWritebackProcess（RT回写映射过程）元数据实体
 *
 */
@Entity
@Table(name = "edpbifrtwp")
public class RtBillWritebackProcessEntity extends AbstractBillWritebackProcessEntity implements IRtBillWritebackProcessEntity {
    /**
     * 字段属性定义
     */
    /**
     * 是否启用
     */

    private boolean isEnabled;

    /**
     * 事件路由条件设置, 以ObjectId形式列存
     */

    private String eventRouterConditionsId;

    /**
     * 映射条件设置, 以ObjectId形式列存
     */

    private String mappingConditionsId;

    /**
     * 映射模式设置, 以ObjectId形式列存
     */

    private String mappingModeId;

    /**
     * 保存模式设置, 以ObjectId形式列存
     */

    private String saveModeId;

    /**
     * dt提供的回写过程信息
     */

    private String dtBillWritebackProcessId;

    public RtBillWritebackProcessEntity()
    {
        super();
    }

    /**
     * Returns the flag to false and every id to null after the parent resets its own state. Any
     * new field needs a line here so it does not keep its previous value.
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        isEnabled = false;
        eventRouterConditionsId = null;
        mappingConditionsId = null;
        mappingModeId = null;
        saveModeId = null;
        dtBillWritebackProcessId = null;
    }

    /**
     * Builds on the parent's JSON object and adds the six fields under keys equal to their field
     * names. The result therefore holds both the inherited attributes and these.
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "isEnabled", this.isEnabled);
        BpmnModelJsonHelper.SetAttributeValue(obj, "eventRouterConditionsId", this.eventRouterConditionsId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingConditionsId", this.mappingConditionsId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingModeId", this.mappingModeId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "saveModeId", this.saveModeId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "dtBillWritebackProcessId", this.dtBillWritebackProcessId);
        return obj;
    }

    /**
     * Reads the parent's attributes first, then each field from the same key ConvertToJsonObject
     * writes. Renaming a key on only one side would stop that field from coming back on reload.
     */
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        this.isEnabled = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "isEnabled");
        this.eventRouterConditionsId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "eventRouterConditionsId");
        this.mappingConditionsId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingConditionsId");
        this.mappingModeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingModeId");
        this.saveModeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "saveModeId");
        this.dtBillWritebackProcessId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "dtBillWritebackProcessId");
    }

    @Override
    public boolean getIsEnabled() {
        return this.isEnabled;
    }

    @Override
    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override
    public String getEventRouterConditionsId() {
        return this.eventRouterConditionsId;
    }

    @Override
    public void setEventRouterConditionsId(String eventRouterConditionsId) {
        this.eventRouterConditionsId = eventRouterConditionsId;
    }

    @Override
    public String getMappingConditionsId() {
        return this.mappingConditionsId;
    }

    @Override
    public void setMappingConditionsId(String mappingConditionsId) {
        this.mappingConditionsId = mappingConditionsId;
    }

    @Override
    public String getMappingModeId() {
        return this.mappingModeId;
    }

    @Override
    public void setMappingModeId(String mappingModeId) {
        this.mappingModeId = mappingModeId;
    }

    @Override
    public String getSaveModeId() {
        return this.saveModeId;
    }

    @Override
    public void setSaveModeId(String saveModeId) {
        this.saveModeId = saveModeId;
    }

    /**
     * Like the other ids, this value is stored and returned exactly as given, with no check that
     * it names an existing process.
     */
    @Override
    public String getDtBillWritebackProcessId() {
        return this.dtBillWritebackProcessId;
    }

    @Override
    public void setDtBillWritebackProcessId(String dtBillWritebackProcessId) {
        this.dtBillWritebackProcessId = dtBillWritebackProcessId;
    }
}
