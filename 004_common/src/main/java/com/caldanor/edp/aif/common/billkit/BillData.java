/*
 * Holds one complete bill as a tree rooted at mainTable: tables own rows, rows own fields and
 * child tables, and fields own nested subfields. Saving nests the whole tree under the mainTable
 * key, with each level writing its own children. After a load, ApplyRelationship walks the tree
 * once, so every table, row, field and subfield gets a reference to its parent, and every table
 * also gets one to this bill.
 */
package com.caldanor.edp.aif.common.billkit;

import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

/**
 * Bill对象
 * 可以存储单据的完整数据，包括单据中的所有表、字段、明细和字段的多值。
 * BillData由以下成员对象组成：
 * MainTable，主表对象。
 * BillData覆盖了基类的多个方法实现。当加载LoadXXX或者保存ConvertToXxx时，所有的子对象都会被操作。
 */
public class BillData extends KitBill {
    /**
     * Root of the data tree, null until it is set or loaded. ApplyRelationship uses it without a
     * null check, so it must be set before that call.
     */
    private BillDataTable mainTable;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.mainTable = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "mainTable", this.mainTable);
        return obj;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        this.mainTable = BpmnModelJsonHelper.GetAttributeValueAsJsonSerializable(obj, "mainTable", BillDataTable.class);
        // Parent links are rebuilt only when a main table was read, so a JSON object with no main
        // table leaves the bill empty and unlinked.
        if (this.mainTable != null) {
            ApplyRelationship();
        }
    }

    /**
     * 获取主表
     *
     * @return 主表
     */
    public BillDataTable getMainTable() {
        return mainTable;
    }

    /**
     * 设置主表
     *
     * @param mainTable 主表
     */
    public void setMainTable(BillDataTable mainTable) {
        this.mainTable = mainTable;
    }

    /**
     * 应用BillData中相关父级/子级对象的引用关系
     *
     * @return Bill
     */
    public BillData ApplyRelationship() {
        Apply2Table(this, null, mainTable);
        return this;
    }

    /**
     * 根据相关引用，对调用了JSON反序列化或者运行中动态添加的对象的引用关系进行设置
     *
     * @param attachedBillData 所属的Bill对象
     * @param attachedRow      所属的行
     * @param table            当前的表对象
     */
    private void Apply2Table(BillData attachedBillData, BillDataRow attachedRow, BillDataTable table) {
        // Both links must be in place before the row loop, because Apply2Row reads
        // attachedBillData back from this table to hand it to the child tables.
        table.setAttachedBillData(attachedBillData);
        table.setAttachedRow(attachedRow);
        for (BillDataRow row : table.GetRowList()) {
            Apply2Row(table, row);
        }
    }

    /**
     * 根据相关引用，对调用了JSON反序列化或者运行中动态添加的对象的引用关系进行设置
     *
     * @param attachedTable 所属的表
     * @param row           当前行
     */
    private void Apply2Row(BillDataTable attachedTable, BillDataRow row) {
        row.setAttachedTable(attachedTable);
        for (BillDataField field : row.GetFieldList()) {
            Apply2Field(row, field);
        }
        // Child tables take the bill from the parent table and take this row as their owner, so a
        // table two levels down still points at the same BillData.
        for (BillDataTable childTable : row.GetChildTableList()) {
            Apply2Table(attachedTable.getAttachedBillData(), row, childTable);
        }
    }

    /**
     * 根据相关引用，对调用了JSON反序列化或者运行中动态添加的对象的引用关系进行设置
     *
     * @param attachedRow 所属的行
     * @param field       当前字段
     */
    private void Apply2Field(BillDataRow attachedRow, BillDataField field) {
        field.setAttachedRow(attachedRow);
        for (BillDataSubField subField : field.GetSubFieldList()) {
            Apply2SubField(field, subField);
        }
    }

    /**
     * 根据相关引用，对调用了JSON反序列化或者运行中动态添加的对象的引用关系进行设置
     *
     * @param attachedField 所属的Field或SubField
     * @param field         当前字段
     */
    private void Apply2SubField(BillDataFieldBase attachedField, BillDataSubField field) {
        // The parent is typed as the base class, so this one method links subfields under a row
        // field and also under another subfield.
        field.setAttachedField(attachedField);
        for (BillDataSubField subField : field.GetSubFieldList()) {
            Apply2SubField(field, subField);
        }
    }
}
