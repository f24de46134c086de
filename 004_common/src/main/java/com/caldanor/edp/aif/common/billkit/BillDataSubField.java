/*
 * Adds to the shared field behaviour a private link to its parent, which can be a row field or
 * another subfield. The link is cleared on reset and is not part of the JSON written here.
 */
package com.caldanor.edp.aif.common.billkit;

import com.google.gson.JsonObject;

/**
 * 多值字段下的子字段，语义上处于比字段还要下层的层级。
 */
public class BillDataSubField extends BillDataFieldBase {
    /**
     * 所属的字段或子字段
     */
    private BillDataFieldBase attachedField;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.attachedField = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        return super.ConvertToJsonObject();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
    }

    /**
     * 获取所属的字段或子字段
     *
     * @return 所属的字段或子字段
     */
    public BillDataFieldBase getAttachedField() {
        return attachedField;
    }

    /**
     * 设置所属的字段或子字段
     *
     * @param attachedField 所属的字段或子字段
     */
    public void setAttachedField(BillDataFieldBase attachedField) {
        // BillData.ApplyRelationship sets this link. AddSubField on the parent does not, so a
        // subfield added at run time stays unlinked until that walk runs.
        this.attachedField = attachedField;
    }
}
