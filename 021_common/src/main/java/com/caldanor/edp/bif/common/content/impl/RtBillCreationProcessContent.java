/*
 * Bill-creation process content: it adds the form settings and the upstream and downstream
 * tracking settings as plain strings on top of the base entity and configuration parts. Each of
 * its reset, convert and load overrides calls the base version first and then handles the three
 * strings, so the JSON object carries the base attributes plus formSettings,
 * upBillTrackingSettings and downBillTrackingSettings.
 */
package com.caldanor.edp.bif.common.content.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.bif.common.content.IRtBillCreationProcessContent;
import com.caldanor.edp.bif.common.entity.IRtBillCreationProcessEntity;
import com.caldanor.edp.bif.common.entity.impl.RtBillCreationProcessEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class RtBillCreationProcessContent extends AbstractRtBillProcessContent<IRtBillCreationProcessEntity> implements IRtBillCreationProcessContent {
    private String formSettings;
    private String upBillTrackingSettings;
    private String downBillTrackingSettings;

    @Override
    protected void ResetBeforeLoadFrom() {
        // The three strings go back to null here, unlike the base condition lists, which become
        // empty lists.
        super.ResetBeforeLoadFrom();
        this.formSettings = null;
        this.upBillTrackingSettings = null;
        this.downBillTrackingSettings = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "formSettings", this.formSettings);
        BpmnModelJsonHelper.SetAttributeValue(obj, "upBillTrackingSettings", this.upBillTrackingSettings);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downBillTrackingSettings", this.downBillTrackingSettings);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        // The base load runs first and fills the entity and the configuration parts; then the
        // three strings are read back under the same keys that ConvertToJsonObject writes.
        super.LoadFromJsonObject(obj);
        this.formSettings = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "formSettings");
        this.upBillTrackingSettings = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upBillTrackingSettings");
        this.downBillTrackingSettings = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downBillTrackingSettings");
    }

    @Override
    protected Class<RtBillCreationProcessEntity> getEntityClass() {
        return RtBillCreationProcessEntity.class;
    }

    @Override
    public String getFormSettings() {
        return formSettings;
    }

    @Override
    public void setFormSettings(String formSettings) {
        this.formSettings = formSettings;
    }

    @Override
    public String getUpBillTrackingSettings() {
        return upBillTrackingSettings;
    }

    @Override
    public void setUpBillTrackingSettings(String upBillTrackingSettings) {
        this.upBillTrackingSettings = upBillTrackingSettings;
    }

    @Override
    public String getDownBillTrackingSettings() {
        return downBillTrackingSettings;
    }

    @Override
    public void setDownBillTrackingSettings(String downBillTrackingSettings) {
        this.downBillTrackingSettings = downBillTrackingSettings;
    }
}
