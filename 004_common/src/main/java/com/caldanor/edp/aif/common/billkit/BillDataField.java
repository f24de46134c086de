/*
 * Adds to the shared field behaviour a private link to the owning row. The link is cleared on
 * reset and is not part of the JSON this class writes.
 */
package com.caldanor.edp.aif.common.billkit;

import com.google.gson.JsonObject;

/**
 * 单据中的一个字段值
 */
public class BillDataField extends BillDataFieldBase {
    /**
     * 所属行
     */
    private BillDataRow attachedRow;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.attachedRow = null;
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
     * 获取字段所属行
     *
     * @return 所属行
     */
    public BillDataRow getAttachedRow() {
        return attachedRow;
    }

    /**
     * 设置字段所属行
     *
     * @param attachedRow 所属行
     */
    public void setAttachedRow(BillDataRow attachedRow) {
        // BillData.ApplyRelationship sets this link. BillDataRow.AddField does not, so a field
        // added at run time stays unlinked until that walk runs again.
        this.attachedRow = attachedRow;
    }
}
