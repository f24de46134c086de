/*
 * Keeps a row's fields both in insertion order and indexed by field name. Callers get read-only
 * views, and all changes go through Add, Remove and Clear.
 */
package com.caldanor.edp.aif.common.billkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillDataFields {
    private Map<String, BillDataField> map;
    private List<BillDataField> list;

    public BillDataFields() {
        this.map = new HashMap<>();
        this.list = new ArrayList<>();
    }

    public void Add(BillDataField field) {
        this.map.put(field.getFieldName(), field);
        this.list.add(field);
    }

    public boolean Remove(BillDataField field) {
        // Removes the object the map holds under this name from both collections, which may not be
        // the argument when names repeat. Returns false when the name is absent, since Add never
        // stores null.
        return this.list.remove(this.map.remove(field.getFieldName()));
    }

    public Map<String, BillDataField> GetMap() {
        return Collections.unmodifiableMap(this.map);
    }

    public List<BillDataField> GetList() {
        return Collections.unmodifiableList(this.list);
    }

    public void Clear() {
        this.map.clear();
        this.list.clear();
    }
}
