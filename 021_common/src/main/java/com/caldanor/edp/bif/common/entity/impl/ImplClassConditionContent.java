/*
 * Extends ConditionContent with a single string that names an implementation class type. That
 * string joins the reset, JSON write and JSON read steps after the base class has done its own,
 * under the key "implClassTypeName".
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

// 直接编写实现类
public class ImplClassConditionContent extends ConditionContent {
    //实现类的路径
    private String implClassTypeName;

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        implClassTypeName = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "implClassTypeName", implClassTypeName);
        return obj;
    }

    /**
     * The key read here must match the one ConvertToJsonObject writes, so a change to one needs
     * the same change to the other.
     */
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        implClassTypeName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "implClassTypeName");
    }


    public String getImplClassTypeName() {
        return implClassTypeName;
    }


    public void setImplClassTypeName(String implClassTypeName) {
        this.implClassTypeName = implClassTypeName;
    }



}
