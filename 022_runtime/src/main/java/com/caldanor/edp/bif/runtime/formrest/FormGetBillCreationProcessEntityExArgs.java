/*
 * Carries the arguments for looking up bill creation process entities: an upstream bill VO id, a
 * downstream bill VO id and an optional ManualCreationMode. The two ids pass through JSON as plain
 * strings. The enum is written as its constant name and turned back into a constant on load. All
 * three fields are null when the object is created and after reset.
 */
package com.caldanor.edp.bif.runtime.formrest;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class FormGetBillCreationProcessEntityExArgs extends JsonConvertableImpl {
    private String upBillVoId;

    private String downBillVoId;

    private ManualCreationMode manualCreationMode;

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        upBillVoId = null;
        downBillVoId = null;
        manualCreationMode = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "upBillVoId", upBillVoId);
        BpmnModelJsonHelper.SetAttributeValue(obj, "downBillVoId", downBillVoId);
        // The enum is written out as name(), so SpecificPull becomes "SpecificPull". A null mode
        // is written as null instead of calling name() on it.
        BpmnModelJsonHelper.SetAttributeValue(obj, "manualCreationMode",
                manualCreationMode == null ? null : manualCreationMode.name());
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        upBillVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "upBillVoId");
        downBillVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "downBillVoId");
        String mode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "manualCreationMode");
        // Enum.valueOf matches names exactly and is case-sensitive, so a string that is not one of
        // the constant names throws IllegalArgumentException here.
        manualCreationMode = mode == null ? null : ManualCreationMode.valueOf(mode);
    }

    public String getUpBillVoId() {
        return upBillVoId;
    }

    public void setUpBillVoId(String upBillVoId) {
        this.upBillVoId = upBillVoId;
    }

    public String getDownBillVoId() {
        return downBillVoId;
    }

    public void setDownBillVoId(String downBillVoId) {
        this.downBillVoId = downBillVoId;
    }

    public ManualCreationMode getManualCreationMode() {
        return manualCreationMode;
    }

    public void setManualCreationMode(ManualCreationMode manualCreationMode) {
        this.manualCreationMode = manualCreationMode;
    }
}
