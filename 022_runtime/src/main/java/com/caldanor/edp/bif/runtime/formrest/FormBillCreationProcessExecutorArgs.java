/*
 * Extends the base creation-rule executor arguments with one extra string, billCreationProcessId,
 * carried through JSON under a key of the same name. Each override calls the base class first, so
 * the base fields are reset, written or read before this class handles its own.
 */
package com.caldanor.edp.bif.runtime.formrest;

import com.google.gson.JsonObject;
import com.caldanor.edp.aif.runtime.formrest.FormCreationRuleExecutorArgs;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class FormBillCreationProcessExecutorArgs extends FormCreationRuleExecutorArgs {
    private String billCreationProcessId;

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        billCreationProcessId = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "billCreationProcessId", billCreationProcessId);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        // Only this key is read here; every inherited key is read by the super call above.
        billCreationProcessId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "billCreationProcessId");
    }

    public String getBillCreationProcessId() {
        return billCreationProcessId;
    }

    public void setBillCreationProcessId(String billCreationProcessId) {
        this.billCreationProcessId = billCreationProcessId;
    }
}
