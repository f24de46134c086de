/*
 * Holds bill metadata as a tree of schema tables rooted at mainTable, where each table has fields
 * with nested subfields and also has child tables. Saving nests the main table under the mainTable
 * key. Loading reads it back and then always calls ApplyRelationship. That walk gives each table
 * its owning schema and parent table, each field its table, and each subfield its parent field.
 */
package com.caldanor.edp.aif.common.billkit;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

/**
 * 单据元数据对象
 * MainTable，主表信息。
 * BillSchema覆盖了基类的多个方法实现。
 * 当加载LoadXXX或者保存ConvertToXxx时，所有的子对象都会被操作。
 * 由于自身存在树状关系，所以该类内部定义了辅助方法设置对象间的引用关系。
 */
public class BillSchema extends KitBill {
    /**
     * Root of the schema table tree. ApplyRelationship does nothing while this is null.
     */
    private BillSchemaTable mainTable;

    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.mainTable = null;
    }

    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "mainTable", this.mainTable);
        return obj;
    }

    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        this.mainTable = BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable(obj, "mainTable", BillSchemaTable.class);
        // This call is unconditional because ApplyRelationship itself skips a null mainTable.
        ApplyRelationship();
    }

    public BillSchemaTable getMainTable() {
        return mainTable;
    }

    public void setMainTable(BillSchemaTable mainTable) {
        this.mainTable = mainTable;
    }

    /**
     * 应用BillSchema中相关父级/子级对象的引用关系
     *
     * @return 当前BillSchema
     */
    public BillSchema ApplyRelationship() {
        if (this.mainTable != null) {
            // The root table gets a null parent table; every child table gets its parent from the
            // walk below.
            Apply2Table(this, null, this.mainTable);
        }
        return this;
    }

    /**
     * 根据相关引用，对调用了JSON反序列化或者运行中动态添加的对象的引用关系进行设置
     *
     * @param attachedBillSchema 所属的BillSchema对象
     * @param attachedTable      所属的表
     * @param table              当前的表对象
     */
    private void Apply2Table(BillSchema attachedBillSchema, BillSchemaTable attachedTable, BillSchemaTable table) {
        // The schema link is set first, because the child-table loop reads it back from this
        // table.
        table.setAttachedBillSchema(attachedBillSchema);
        table.setAttachedTable(attachedTable);
        for (BillSchemaField field : table.getFieldList()) {
            Apply2Field(table, field);
        }
        for (BillSchemaTable childTable : table.GetChildTableList()) {
            // Here child tables hang directly from a table, with no row level between them as
            // there is in the data tree.
            Apply2Table(table.getAttachedBillSchema(), table, childTable);
        }
    }

    /**
     * 根据相关引用，对调用了JSON反序列化或者运行中动态添加的对象的引用关系进行设置
     *
     * @param attachedTable 所属的表
     * @param field         当前字段
     */
    private void Apply2Field(BillSchemaTable attachedTable, BillSchemaField field) {
        field.setAttachedTable(attachedTable);
        for (BillSchemaSubField subField : field.GetSubFieldList()) {
            Apply2SubField(field, subField);
        }
    }

    /**
     * 根据相关引用，对调用了JSON反序列化或者运行中动态添加的对象的引用关系进行设置
     *
     * @param attachedField 所属的Field或SubField
     * @param field         当前字段
     */
    private void Apply2SubField(BillSchemaFieldBase attachedField, BillSchemaSubField field) {
        // The parent is typed as the base class, so one method links subfields under a field and
        // also under another subfield.
        field.setAttachedField(attachedField);
        for (BillSchemaSubField subField : field.GetSubFieldList()) {
            Apply2SubField(field, subField);
        }
    }
}
