/*
 * Holds the message shown when a condition is not met and round-trips it through JSON under the
 * key unSatisfiedInformation. ComponentConditionContent builds on it by calling each of these
 * methods through super.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class ConditionContent extends JsonConvertableImpl {
    private String unSatisfiedInformation;//不满足条件提示信息

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        unSatisfiedInformation = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "unSatisfiedInformation", unSatisfiedInformation);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        unSatisfiedInformation = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "unSatisfiedInformation");
    }

    public String getUnSatisfiedInformation() {
        return unSatisfiedInformation;
    }

    public void setUnSatisfiedInformation(String unSatisfiedInformation) {
        this.unSatisfiedInformation = unSatisfiedInformation;
    }
}
