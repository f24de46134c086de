/*
 * Maps a bill writeback process record to table edpbifdtwp, adding four string settings to
 * AbstractBillWritebackProcessEntity. ConvertToJsonObject and LoadFromJsonObject handle the base
 * attributes first, then write or read each setting under a key equal to its field name. These are
 * the same four keys DtBillCreationProcessEntity uses for its matching fields. ResetBeforeLoadFrom
 * sets the four settings to null after the base reset.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.bif.common.entity.IDtBillWritebackProcessEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "edpbifdtwp")
public class DtBillWritebackProcessEntity extends AbstractBillWritebackProcessEntity implements IDtBillWritebackProcessEntity {

    /**
     * Kept as unparsed strings, and no format is enforced here.
     */
    private String eventRouterConditionsContent;
    private String mappingConditionsContent;
    private String mappingModeContent;
    private String saveModeContent;

    @Override
    protected void ResetBeforeLoadFrom() {
        // Runs the base reset first, following the same base-then-subclass order as both JSON
        // methods.
        super.ResetBeforeLoadFrom();
        eventRouterConditionsContent = null;
        mappingConditionsContent = null;
        mappingModeContent = null;
        saveModeContent = null;
    }

    public JsonObject ConvertToJsonObject() {
        // Extends and returns the object built by the base class, so the base attributes and the
        // writeback attributes share one JsonObject.
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "eventRouterConditionsContent", eventRouterConditionsContent);
        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingConditionsContent", mappingConditionsContent);
        BpmnModelJsonHelper.SetAttributeValue(obj, "mappingModeContent", mappingModeContent);
        BpmnModelJsonHelper.SetAttributeValue(obj, "saveModeContent", saveModeContent);
        return obj;

    }

    public void LoadFromJsonObject(JsonObject obj) {
        // Reads the keys written by ConvertToJsonObject, so renaming a key on only one side would
        // break the round trip for that field.
        super.LoadFromJsonObject(obj);
        this.eventRouterConditionsContent = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "eventRouterConditionsContent");
        this.mappingConditionsContent = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingConditionsContent");
        this.mappingModeContent = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "mappingModeContent");
        this.saveModeContent = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "saveModeContent");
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

}
