/*
 * Gives a field instance a collection of nested subfields. Row fields and subfields can both carry
 * multi-value children to any depth. Saving and loading recurse through BillDataSubField, which
 * extends this class, so a whole subfield tree round-trips as nested subFields arrays.
 */
package com.caldanor.edp.aif.common.billkit;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;

import java.util.List;
import java.util.Map;

/**
 * 单据字段基类
 * BillDataFieldBase提供了字段的基础功能。
 * 单据字段基类的实现类有两个。其中BillDataField是单据中的普通字段，BillDataSubField是一个多值字段下的每一个子字段。
 */
public abstract class BillDataFieldBase extends KitFieldInstance {
    /**
     * 多值字段的所有子字段
     * 由于子字段也可以继续拥有子字段，所以子字段集合定义在基类中
     */
    private BillDataSubFields subFields = new BillDataSubFields();

    /**
     * {@inheritDoc}
     */
    @Override
    protected void ResetBeforeLoadFrom() {
        super.ResetBeforeLoadFrom();
        // The collection is cleared in place rather than replaced, so views already returned by
        // GetSubFieldList keep showing its current, now empty, content.
        this.subFields.Clear();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JsonObject ConvertToJsonObject() {
        JsonObject obj = super.ConvertToJsonObject();
        // The subFields key is written only for a non-empty list. The loader treats a missing key
        // as no subfields, so both shapes read back the same way.
        if (this.subFields.GetList().size() > 0) {
            JsonArray subFields = new JsonArray();
            for (BillDataSubField value : this.subFields.GetList()) {
                subFields.add(value.ConvertToJsonObject());
            }
            BpmnModelJsonHelper.SetAttributeValue(obj, "subFields", subFields);
        }
        return obj;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void LoadFromJsonObject(JsonObject obj) {
        super.LoadFromJsonObject(obj);
        JsonElement subFields = BpmnModelJsonHelper.GetAttributeValue(obj, "subFields");
        if (subFields != null) {
            // Every array element must be a JSON object, and the value itself must be an array;
            // otherwise these casts throw ClassCastException.
            for (JsonElement item : (JsonArray) subFields) {
                BillDataSubField value = new BillDataSubField();
                value.LoadFromJsonObject((JsonObject) item);
                // Subfields are keyed by field name. With two of the same name, both stay in the
                // list, but the map keeps only the later one.
                this.subFields.Add(value);
            }
        }
    }

    /**
     * 增加一个多值字段子字段。
     *
     * @param field 字段子字段
     */
    public void AddSubField(BillDataSubField field) {
        this.subFields.Add(field);
    }

    /**
     * 通过KeyValue方式获取多值字段的所有子字段，适用KeyValue运算
     *
     * @return KeyValue字典
     */
    public Map<String, BillDataSubField> GetSubFieldMap() {
        return this.subFields.GetMap();
    }

    /**
     * 获取多值字段的所有子字段列表，适用遍历和索引运算
     *
     * @return 子字段列表
     */
    public List<BillDataSubField> GetSubFieldList() {
        return this.subFields.GetList();
    }
}
