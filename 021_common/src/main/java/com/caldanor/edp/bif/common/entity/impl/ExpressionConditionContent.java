/*
 * Adds a single expression string to ConditionContent. It is reset to null after the base reset
 * and copied verbatim under key expressionContent when converting to or from a Gson JsonObject.
 * The expression is not parsed or evaluated in this class, and unlike the entity classes nearby,
 * it carries no JPA mapping.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

public class ExpressionConditionContent extends ConditionContent {

    private String expressionContent;

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        expressionContent = null;
    }

    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "expressionContent", expressionContent);
        return obj;

    }

    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        this.expressionContent = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "expressionContent");
    }

    public String getExpressionContent() {
        return this.expressionContent;
    }

    public void setExpressionContent(String expressionContent) {
        this.expressionContent = expressionContent;
    }


}
