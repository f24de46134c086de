/*
 * Maps a bill creation process record to table edpbifdtcp, adding seven text settings to
 * AbstractBillCreationProcessEntity. ConvertToJsonObject and LoadFromJsonObject let the base class
 * handle its own attributes first. They then copy each setting verbatim under a JSON key equal to
 * its field name, so the output of one reads back through the other. ResetBeforeLoadFrom clears
 * the same seven fields to null after the base reset, and the accessors neither validate nor
 * transform values.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.bif.common.entity.IDtBillCreationProcessEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "edpbifdtcp")
public class DtBillCreationProcessEntity extends AbstractBillCreationProcessEntity implements IDtBillCreationProcessEntity {

    /**
     * These strings are opaque to this class: none is parsed or checked here, so their format is
     * whatever callers store.
     */
    private String eventRouterConditionsContent;
    private String mappingConditionsContent;
    private String mappingModeContent;
    private String saveModeContent;
    private String formSettingsContent;
    /**
     * The upstream and downstream tracking settings are two independent strings, and this class
     * keeps no link between them.
     */
    private String upBillTrackingSettings;
    private String downBillTrackingSettings;

    @Override
    protected void ResetBeforeLoadFrom() {
        // The base state is reset before the subclass fields, in the same base-first order the two
        // JSON methods use. Null matches the default of an uninitialized String field.
        super.ResetBeforeLoadFrom();
        eventRouterConditionsContent = null;
        mappingConditionsContent = null;
        mappingModeContent = null;
        saveModeContent = null;
        formSettingsContent = null;
        upBillTrackingSettings = null;
        downBillTrackingSettings = null;
    }

    public JsonObject ConvertToJsonObject() {
        // Extends the base object in place and returns it. A null field is passed to
        // SetAttributeValue as it is, so how it appears in the JSON depends on that helper.
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "eventRouterConditionsContent", eventRouterConditionsContent);
        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingConditionsContent", mappingConditionsContent);
        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingModeContent", mappingModeContent);
        BpmnModelJsonHelper.SetAttributeValue(obj, "saveModeContent", saveModeContent);
        BpmnModelJsonHelper.SetAttributeValue(obj, "formSettingsContent", formSettingsContent);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upBillTrackingSettings", upBillTrackingSettings);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downBillTrackingSettings", downBillTrackingSettings);
        return obj;

    }

    public void LoadFromJsonObject(JsonObject obj) {
        // The keys read here must stay identical to those written in ConvertToJsonObject, or a
        // round trip would lose the affected setting.
        super.LoadFromJsonObject(obj);
        this.eventRouterConditionsContent = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "eventRouterConditionsContent");
        this.mappingConditionsContent = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingConditionsContent");
        this.mappingModeContent = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingModeContent");
        this.saveModeContent = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "saveModeContent");
        this.formSettingsContent = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "formSettingsContent");
        this.upBillTrackingSettings = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upBillTrackingSettings");
        this.downBillTrackingSettings = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downBillTrackingSettings");

    }

    /// <summary>
    /// 事件路由规则
    /// </summary>
    public String getEventRouterConditionsContent() {
        return this.eventRouterConditionsContent;
    }

    public void setEventRouterConditionsContent(String eventRouterConditionsContent) {
        this.eventRouterConditionsContent = eventRouterConditionsContent;
    }

    /// <summary>
    /// 映射条件
    /// </summary>
    public String getMappingConditionsContent() {
        return this.mappingConditionsContent;

    }

    public void setMappingConditionsContent(String mappingConditionsContent) {
        this.mappingConditionsContent = mappingConditionsContent;

    }

    /// <summary>
    /// 映射方式
    /// </summary>
    public String getMappingModeContent() {
        return this.mappingModeContent;
    }

    public void setMappingModeContent(String mappingModeContent) {
        this.mappingModeContent = mappingModeContent;
    }

    /// <summary>
    /// 保存方式
    /// </summary>
    public String getSaveModeContent() {
        return this.saveModeContent;
    }

    public void setSaveModeContent(String saveModeContent) {
        this.saveModeContent = saveModeContent;
    }

    /**
     * Stored, reset and serialized like the other settings, under key formSettingsContent.
     */
    public String getFormSettingsContent() {
        return this.formSettingsContent;
    }

    public void setFormSettingsContent(String formSettingsContent) {
        this.formSettingsContent = formSettingsContent;
    }

    /// <summary>
    /// 上游关联
    /// </summary>
    public String getUpBillTrackingSettings() {
        return this.upBillTrackingSettings;
    }

    public void setUpBillTrackingSettings(String upBillTrackingSettings) {
        this.upBillTrackingSettings = upBillTrackingSettings;
    }

    /// <summary>
    /// 下游关联
    /// </summary>
    public String getDownBillTrackingSettings() {
        return this.downBillTrackingSettings;
    }

    public void setDownBillTrackingSettings(String downBillTrackingSettings) {
        this.downBillTrackingSettings = downBillTrackingSettings;

    }

}
