/*
 * Argument object for creating a form; it adds a form VO ID to the base argument's fields and
 * carries it to and from JSON under the "formVoId" attribute.
 */
package com.caldanor.edp.aif.runtime.formrest;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

/**
 * 创建表单接口参数
 *
 */
public class FormCreateArgs extends FormRestArgs {


    private String formVoId;

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.formVoId = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        // Calls super first so the object also holds the base "rpcCreationRuleExecutorResult"
        // attribute.
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "formVoId", this.formVoId);

        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        this.formVoId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "formVoId");
    }

    public String getFormVoId() {
        return formVoId;
    }

    public void setFormVoId(String formVoId) {
        this.formVoId = formVoId;
    }
}
