/*
 * Represents one table of bill data: its rows, plus links to the owning bill and, for nested
 * tables, to the owning row. Saving adds a rows array to the inherited table JSON. Each row writes
 * its own fields and child tables, so a whole subtree nests under one table object. The two links
 * are neither read nor written here; BillData.ApplyRelationship sets them after a load.
 */
package com.caldanor.edp.aif.common.billkit;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.List;
import java.util.Map;

/**
 * 单据中的一个表对象
 * <p>
 * BillDataTable代表了一个单据内表对象。
 * 位于结构树中间层级的表对象可以同时拥有上下层级。
 */
public class BillDataTable extends KitTable {

    /**
     * 所有行的数据集合。
     * 每一行数据为逻辑概念的单据实体。
     *
     * 行数据包括行中的所有字段数据，以及字段的所有值。
     */
    private BillDataRows rows = new BillDataRows();

    /**
     * 当前表所属的单据数据对象
     * <p>
     * 表对象在进行JSON反序列化或者运行中动态添加时，需要进行ApplyRelationship操作。
     * 该引用不参与JSON序列化。
     */
    private BillData attachedBillData;

    /**
     * 当前表所属的单据数据行对象，主表为空
     * <p>
     * 表对象在进行JSON反序列化或者运行中动态添加时，需要进行ApplyRelationship操作。
     * 该引用不参与JSON序列化。
     */
    private BillDataRow attachedRow;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.attachedBillData = null;
        this.attachedRow = null;
        // Rows are cleared in place, so views already returned by GetRowList show the empty state.
        this.rows.Clear();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        JsonArray dataRows = new JsonArray();
        for (BillDataRow value : this.rows.GetList()) {
            dataRows.add(value.ConvertToJsonObject());
        }
        BpmnModelJsonHelper.SetAttributeValue(obj, "rows", dataRows);
        return obj;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        // The rows key must be present as a JSON array, because this loop has no null guard.
        // ConvertToJsonObject always writes it, even when it is empty.
        JsonArray dataRows = (JsonArray) BpmnModelJsonHelper.GetAttributeValue(obj, "rows");
        for (JsonElement item : dataRows) {
            BillDataRow value = new BillDataRow();
            value.LoadFromJsonObject((JsonObject) item);
            // Rows are keyed by dataId. Rows with equal ids, including several with a null id,
            // share one map entry and the later one wins, while the list keeps them all.
            this.rows.Add(value);
        }
    }

    /**
     * 添加行数据，表中增加一条逻辑概念的单据实体。
     * 注意要添加的行是否在表中已存在。
     *
     * @param row 新行
     */
    public void AddRow(BillDataRow row) {
        // The row is not linked to this table here. Run BillData.ApplyRelationship afterwards so
        // that getAttachedTable returns this table.
        this.rows.Add(row);
    }

    /**
     * 以KeyValue的方式获取当前表中的所有行数据
     *
     * @return KeyValue形式的Dictionary，适用于KeyValue式运算
     */
    public Map<String, BillDataRow> GetRowMap() {
        return this.rows.GetMap();
    }

    /**
     * 通过列表的方式获取当前表中的所有行数据
     *
     * @return 行数据列表，适用于枚举和Index形式运算
     */
    public List<BillDataRow> GetRowList() {
        return this.rows.GetList();
    }

    /**
     * 获取表所属Bill。
     * 表对象在进行JSON反序列化或者运行中动态添加时，需要进行ApplyRelationship操作。
     *
     * @return 所属Bill
     */
    public BillData getAttachedBillData() {
        return attachedBillData;
    }

    /**
     * 保存所属Bill引用
     *
     * @param attachedBillData 所属Bill
     */
    public void setAttachedBillData(BillData attachedBillData) {
        this.attachedBillData = attachedBillData;
    }

    /**
     * 获取表所属父级数据行。
     * 表对象在进行JSON反序列化或者运行中动态添加时，需要进行ApplyRelationship操作。
     *
     * @return 所属父级数据行
     */
    public BillDataRow getAttachedRow() {
        return attachedRow;
    }

    /**
     * 设置表所属父级数据行引用
     *
     * @param attachedRow 所属父级数据行
     */
    public void setAttachedRow(BillDataRow attachedRow) {
        this.attachedRow = attachedRow;
    }
}
