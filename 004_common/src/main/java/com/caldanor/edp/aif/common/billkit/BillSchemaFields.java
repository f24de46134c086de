/*
 * Keeps BillSchemaField objects both in insertion order and indexed by field name, giving
 * BillSchemaTable ordered serialisation and name lookup. Callers get only read-only views.
 */
package com.caldanor.edp.aif.common.billkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ClassName: BillSchemaFields
 */
public class BillSchemaFields {
    private Map<String, BillSchemaField> map = new HashMap<String, BillSchemaField>();
    private List<BillSchemaField> list = new ArrayList<BillSchemaField>();

    /**
     * A duplicate name replaces the map entry but is still appended, so the list then holds both
     * fields.
     */
    public void Add(BillSchemaField field) {
        this.map.put(field.getFieldName(), field);
        this.list.add(field);
    }

    public boolean Remove(BillSchemaField field) {
        // Removal goes by name: the object stored under that name, not necessarily the argument,
        // is removed from the list; an unknown name gives false.
        return this.list.remove(this.map.remove(field.getFieldName()));
    }

    public Map<String, BillSchemaField> GetMap() {
        return Collections.unmodifiableMap(this.map);
    }

    public List<BillSchemaField> GetList() {
        return Collections.unmodifiableList(this.list);
    }


    public void Clear() {
        this.map.clear();
        this.list.clear();
    }

}
