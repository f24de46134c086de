/*
 * Adds to schema field behaviour a link to the owning schema table, which is cleared on reset and
 * set by BillSchema.ApplyRelationship.
 */
package com.caldanor.edp.aif.common.billkit;

import com.google.gson.JsonObject;

/**
 * 单据元数据中的字段
 */
public class BillSchemaField extends BillSchemaFieldBase {
    private BillSchemaTable attachedTable;

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.attachedTable = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        return super.ConvertToJsonObject();
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
    }

    public BillSchemaTable getAttachedTable() {
        return attachedTable;
    }

    public void setAttachedTable(BillSchemaTable attachedTable) {
        // The link stays null for a field that is created or loaded on its own until
        // ApplyRelationship runs on the schema that owns it.
        this.attachedTable = attachedTable;
    }
}
