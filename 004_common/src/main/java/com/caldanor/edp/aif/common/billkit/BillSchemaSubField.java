/*
 * A field nested in another field's sub-field list, adding only a reference back to the field it
 * belongs to. Its JSON form is exactly the base form, and the back-reference is neither written
 * nor read.
 */
package com.caldanor.edp.aif.common.billkit;

import com.google.gson.JsonObject;

/**
 * 单据模型模型字段
 */
public class BillSchemaSubField extends BillSchemaFieldBase {

    /**
     * Loading leaves this null; it holds a value only after setAttachedField is called.
     */
    private BillSchemaFieldBase attachedField;


    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();

        this.attachedField = null;
    }


    @Override
    public JsonObject ConvertToJsonObject() {
        return super.ConvertToJsonObject();
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
    }


    public BillSchemaFieldBase getAttachedField() {
        return this.attachedField;
    }

    public void setAttachedField(BillSchemaFieldBase value) {
        this.attachedField = value;
    }


}
