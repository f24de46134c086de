/*
 * Stores one bill tracking configuration row in table edpbiftrackclass: an SU code, a class type
 * name and an enabled flag, converted to and from JSON through BpmnModelJsonHelper with the field
 * names as keys.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.bif.common.entity.IBillTrackingConfigEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * The base class is written fully qualified because the simple name Entity is already taken by the
 * imported javax.persistence.Entity annotation.
 */
@Entity
@Table(name = "edpbiftrackclass")
public class BillTrackingConfigEntity extends com.caldanor.edp.aif.common.entity.impl.Entity implements IBillTrackingConfigEntity {
    private String suCode;//单据SU编码字段；
    private String classTypeName;//单据跟踪查询类模块类型名字段；
    private boolean isEnabled;//是否启用字段;

    /**
     * Clears both strings to null and the flag to false, after the superclass has reset its own
     * fields.
     */
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        suCode = null;
        classTypeName = null;
        isEnabled = false;
    }


    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "suCode", suCode);
        BpmnModelJsonHelper.SetAttributeValue(obj, "classTypeName", classTypeName);
        BpmnModelJsonHelper.SetAttributeValue(obj, "isEnabled", isEnabled);
        return obj;
    }


    /**
     * The flag is read with the boolean helper rather than the string one, so it is stored as a
     * primitive.
     */
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        suCode = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "suCode");
        classTypeName = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "classTypeName");
        isEnabled = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "isEnabled");
    }

    @Override
    public String getSuCode() {
        return suCode;
    }

    @Override
    public void setSuCode(String billSuCode) {
        suCode = billSuCode;
    }

    @Override
    public String getClassTypeName() {
        return classTypeName;
    }

    @Override
    public void setClassTypeName(String associationQueryClassTypeName) {
        classTypeName = associationQueryClassTypeName;
    }

    @Override
    public boolean getIsEnabled() {
        return isEnabled;
    }

    @Override
    public void setIsEnabled(boolean enabled) {
        isEnabled = enabled;
    }
}
