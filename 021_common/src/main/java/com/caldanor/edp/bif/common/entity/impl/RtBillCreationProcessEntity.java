/*
 * Describes one runtime bill creation process as a persisted entity in table edpbifrtcp. To the
 * inherited creation-process data it adds an enabled flag and eight string ids. The ids point at
 * separately stored settings: event routing conditions, mapping conditions, mapping mode, save
 * mode, form settings, the design-time creation process, and up and down tracking settings. Each
 * of the three overrides handles the parent's part first and only then this class's nine fields.
 * The JSON keys written in ConvertToJsonObject are the same strings read back in
 * LoadFromJsonObject, which lets an object keep its values through a round trip.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.bif.common.entity.IRtBillCreationProcessEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * RtBillCreationProcess（RT单据创建过程）元数据实体
 *
 */
@Entity
@Table(name = "edpbifrtcp")
public class RtBillCreationProcessEntity extends AbstractBillCreationProcessEntity implements IRtBillCreationProcessEntity {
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
     * 界面设置, 以ObjectId形式列存
     */

    private String formSettingsId;

    /**
     * dt提供的创建过程信息
     */

    private String dtBillCreationProcessId;

    /**
     * dt提供的向上追踪设置id
     */

    private String upBillTrackingSettingsId;

    /**
     * dt提供的向下追踪设置id
     */

    private String downBillTrackingSettingsId;

    public RtBillCreationProcessEntity()
    {
        super();
    }

    /**
     * Puts every field this class adds back to its Java default, false for the flag and null for
     * each id, once the parent has reset its own state. A field added later needs a line here too,
     * or it keeps whatever value it held before.
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        isEnabled = false;
        eventRouterConditionsId = null;
        mappingConditionsId = null;
        mappingModeId = null;
        saveModeId = null;
        formSettingsId = null;
        dtBillCreationProcessId = null;
        upBillTrackingSettingsId = null;
        downBillTrackingSettingsId = null;
    }

    /**
     * Starts from the JSON object the parent builds, so the result carries the inherited
     * attributes as well as these. Each field goes under a key equal to its field name; for
     * example, an enabled process with a save mode id gains isEnabled set to true and saveModeId
     * holding that id.
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "isEnabled", this.isEnabled);
        BpmnModelJsonHelper.SetAttributeValue(obj, "eventRouterConditionsId", this.eventRouterConditionsId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingConditionsId", this.mappingConditionsId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingModeId", this.mappingModeId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "saveModeId", this.saveModeId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "formSettingsId", this.formSettingsId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "dtBillCreationProcessId", this.dtBillCreationProcessId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upBillTrackingSettingsId", this.upBillTrackingSettingsId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downBillTrackingSettingsId", this.downBillTrackingSettingsId);
        return obj;
    }

    /**
     * Lets the parent read its own attributes from the same object first, then fills each field
     * from the key ConvertToJsonObject writes. If a key is renamed in one method but not the
     * other, that field comes back with whatever the helper returns for a missing key instead of
     * its stored value.
     */
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        this.isEnabled = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "isEnabled");
        this.eventRouterConditionsId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "eventRouterConditionsId");
        this.mappingConditionsId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingConditionsId");
        this.mappingModeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingModeId");
        this.saveModeId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "saveModeId");
        this.formSettingsId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "formSettingsId");
        this.dtBillCreationProcessId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "dtBillCreationProcessId");
        this.upBillTrackingSettingsId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upBillTrackingSettingsId");
        this.downBillTrackingSettingsId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downBillTrackingSettingsId");
    }

    @Override
    public boolean getIsEnabled() {
        return this.isEnabled;
    }

    @Override
    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * This and the other id accessors below only store and return the string as given. None checks
     * that it is non-null or that it names an existing settings object.
     */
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

    @Override
    public String getFormSettingsId() {
        return this.formSettingsId;
    }

    @Override
    public void setFormSettingsId(String formSettingsId) {
        this.formSettingsId = formSettingsId;
    }

    @Override
    public String getDtBillCreationProcessId() {
        return this.dtBillCreationProcessId;
    }

    @Override
    public void setDtBillCreationProcessId(String dtBillCreationProcessId) {
        this.dtBillCreationProcessId = dtBillCreationProcessId;
    }

    @Override
    public String getUpBillTrackingSettingsId() {
        return this.upBillTrackingSettingsId;
    }

    @Override
    public void setUpBillTrackingSettingsId(String upBillTrackingSettingsId) {
        this.upBillTrackingSettingsId = upBillTrackingSettingsId;
    }

    @Override
    public String getDownBillTrackingSettingsId() {
        return this.downBillTrackingSettingsId;
    }

    @Override
    public void setDownBillTrackingSettingsId(String downBillTrackingSettingsId) {
        this.downBillTrackingSettingsId = downBillTrackingSettingsId;
    }
}
