/*
 * Adds an enabled flag to AbstractBillCpAndWpEntity, and javax.persistence maps the class to the
 * table "edpbifrtcpandwp". The flag defaults to false, goes back to false on reset, and is written
 * and read as a boolean after the base class's attributes.
 */
package com.caldanor.edp.bif.common.entity.impl;

import com.google.gson.JsonObject;
import com.caldanor.edp.bif.common.entity.IRtBillCpAndWpEntity;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import javax.persistence.Entity;
import javax.persistence.Table;

//运行时单据编码与工作流关联关系实体
@Entity
@Table(name = "edpbifrtcpandwp")
public class RtBillCpAndWpEntity extends AbstractBillCpAndWpEntity implements IRtBillCpAndWpEntity {
    //是否可用
    private boolean isEnabled = false;

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        isEnabled = false;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj =  super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "isEnabled", isEnabled);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        // Reads the key "isEnabled" that ConvertToJsonObject writes. The getter keeps the
        // interface's name, getIsEnabled, rather than the usual isEnabled form.
        isEnabled = BpmnModelJsonHelper.GetAttributeValueAsBoolean(obj, "isEnabled");
    }


    @Override
    public boolean getIsEnabled() {
        return isEnabled;
    }


    @Override
    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }



}
