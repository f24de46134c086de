/*
 * Keeps BillSchemaSubField objects both in insertion order and indexed by field name, as
 * BillSchemaFieldBase needs for ordered JSON output and name lookup. Only read-only views are
 * handed out.
 */
package com.caldanor.edp.aif.common.billkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BillSchemaSubFields
 */
public class BillSchemaSubFields {
    private Map<String, BillSchemaSubField> map = new HashMap<String, BillSchemaSubField>();
    private List<BillSchemaSubField> list = new ArrayList<BillSchemaSubField>();

    /**
     * A duplicate name overwrites the map entry but is appended again, so the list keeps both.
     */
    public void Add(BillSchemaSubField field) {
        this.map.put(field.getFieldName(), field);
        this.list.add(field);
    }

    public boolean Remove(BillSchemaSubField field) {
        // The field stored under the argument's name is taken out of both collections; false when
        // that name is not present.
        return this.list.remove(this.map.remove(field.getFieldName()));
    }

    public Map<String, BillSchemaSubField> GetMap() {
        return Collections.unmodifiableMap(this.map);
    }

    public List<BillSchemaSubField> GetList() {
        return Collections.unmodifiableList(this.list);
    }


    public void Clear() {
        this.map.clear();
        this.list.clear();
    }

}
