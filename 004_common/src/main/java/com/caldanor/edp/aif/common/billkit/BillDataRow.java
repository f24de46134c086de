/*
 * Models one row: an id, a persistence state, its fields, the child tables nested under it and a
 * link to its owning table. ConvertToJsonObject writes the id, the state when it is not Unchanged,
 * a fields array and, if any exist, a childTables array; each child is converted by its own
 * method. LoadFromJsonObject reads the same keys and builds new child objects. It leaves their
 * parent links unset, and BillData.ApplyRelationship fills them in later.
 */
package com.caldanor.edp.aif.common.billkit;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.aif.common.JsonConvertableImpl;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.List;
import java.util.Map;

/**
 * 单据行数据，Bill中维护表的数据，通常为一条逻辑概念的单据实体
 * 数据编号为行的标识。
 */
public class BillDataRow extends JsonConvertableImpl {
    /**
     * 行数据的数据编号
     */
    private String dataId;
    /**
     * 行数据中所有字段的信息
     */
    private BillDataFields fields = new BillDataFields();
    /**
     * 该行下的所有子表
     */
    private BillDataTables childTables = new BillDataTables();
    /**
     * 该行所对应的所属表
     */
    private BillDataTable attachedTable;
    /**
     * 持久化类型
     */
    private BillDataRowPersistenceType persistenceType = BillDataRowPersistenceType.Unchanged;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        this.dataId = null;
        this.fields.Clear();
        this.childTables.Clear();
        this.attachedTable = null;
        // Reset returns the state to the same default as a new row. This matters because the
        // loader only overwrites the state when the persist key is present.
        this.persistenceType = BillDataRowPersistenceType.Unchanged;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        BpmnModelJsonHelper.SetAttributeValue(obj, "dataId", this.dataId);
        // Unchanged is the default when both saving and loading, so leaving it out still reads
        // back as Unchanged.
        if (this.persistenceType != BillDataRowPersistenceType.Unchanged) {
            // The enum constant name is written, for example Insert, so renaming a constant stops
            // earlier JSON from loading.
            BpmnModelJsonHelper.SetAttributeValue(obj, "persist", this.persistenceType.name());
        }
        JsonArray fields = new JsonArray();
        for (BillDataField value : this.fields.GetList()) {
            fields.add(value.ConvertToJsonObject());
        }
        BpmnModelJsonHelper.SetAttributeValue(obj, "fields", fields);
        if (this.childTables.GetList().size() > 0) {
            JsonArray childTables = new JsonArray();
            for (BillDataTable value : this.childTables.GetList()) {
                childTables.add(value.ConvertToJsonObject());
            }
            BpmnModelJsonHelper.SetAttributeValue(obj, "childTables", childTables);
        }
        return obj;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        this.dataId = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "dataId");
        String persistenceType = BpmnModelJsonHelper.GetAttributeValueAsString(obj, "persist");
        if (persistenceType != null) {
            // valueOf needs the exact constant name and throws IllegalArgumentException for any
            // other text, such as insert in lower case.
            this.persistenceType = BillDataRowPersistenceType.valueOf(persistenceType);
        }
        // The fields key must be present as a JSON array. Unlike childTables below, this loop has
        // no null guard, and ConvertToJsonObject writes the key even when it is empty.
        JsonArray fields = (JsonArray) BpmnModelJsonHelper.GetAttributeValue(obj, "fields");
        for (JsonElement item : fields) {
            BillDataField value = new BillDataField();
            value.LoadFromJsonObject((JsonObject) item);
            // Fields are keyed by field name. A repeated name keeps both fields in the list, but
            // only the later one in GetFieldMap.
            this.fields.Add(value);
        }
        JsonArray childTables = (JsonArray) BpmnModelJsonHelper.GetAttributeValue(obj, "childTables");
        if (childTables != null) {
            for (JsonElement item : childTables) {
                BillDataTable value = new BillDataTable();
                value.LoadFromJsonObject((JsonObject) item);
                this.childTables.Add(value);
            }
        }
    }

    /**
     * 获取行数据的数据编号
     *
     * @return 数据编号
     */
    public String getDataId() {
        return dataId;
    }

    /**
     * 设置行数据的数据编号
     *
     * @param dataId 数据编号
     */
    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    /**
     * 获取持久化类型
     *
     * @return 持久化类型
     */
    public BillDataRowPersistenceType getPersistenceType() {
        return this.persistenceType;
    }

    /**
     * 设置持久化类型
     *
     * @param persistenceType 持久化类型
     */
    public void setPersistenceType(BillDataRowPersistenceType persistenceType) {
        // Only the value is stored. A row marked Delete stays in its table and is still written
        // out with all its fields.
        this.persistenceType = persistenceType;
    }

    /**
     * 以KeyValue的方式获取该行中的所有字段实例
     *
     * @return KeyValue形式的Dictionary，适用于KeyValue式运算
     */
    public Map<String, BillDataField> GetFieldMap() {
        return this.fields.GetMap();
    }

    /**
     * 通过列表的方式获取该行中的所有字段实例
     *
     * @return 字段列表，适用于枚举和Index形式运算
     */
    public List<BillDataField> GetFieldList() {
        return this.fields.GetList();
    }

    /**
     * 以KeyValue的方式获取该行中的所有子表实例
     *
     * @return KeyValue形式的Dictionary，适用于KeyValue式运算
     */
    public Map<String, BillDataTable> GetChildTableMap() {
        return this.childTables.GetMap();
    }

    /**
     * 通过列表的方式获取该行中的所有子表实例
     *
     * @return 子表列表
     */
    public List<BillDataTable> GetChildTableList() {
        return this.childTables.GetList();
    }

    /**
     * 添加一个字段到该行中进行维护
     *
     * @param field 字段
     */
    public void AddField(BillDataField field) {
        // This does not set the field's attachedRow. Run BillData.ApplyRelationship afterwards to
        // link it.
        this.fields.Add(field);
    }

    /**
     * 添加一个子表到该行中进行维护
     *
     * @param table 子表
     */
    public void AddChildTable(BillDataTable table) {
        // The new table gets no attachedBillData or attachedRow here; BillData.ApplyRelationship
        // sets both.
        this.childTables.Add(table);
    }

    /**
     * 获取所属表
     * 为了从子字段访问行、表、bill，需要存在到父级的指向。
     *
     * @return 所属表
     */
    public BillDataTable getAttachedTable() {
        return attachedTable;
    }

    /**
     * 保存所属表引用
     * 为了从子字段访问行、表、bill，需要存在到父级的指向。
     *
     * @param attachedTable 所属表
     */
    public void setAttachedTable(BillDataTable attachedTable) {
        this.attachedTable = attachedTable;
    }
}
