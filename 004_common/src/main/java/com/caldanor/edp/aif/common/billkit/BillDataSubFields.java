/*
 * Keeps the subfields of one field both in insertion order and indexed by field name. Callers get
 * read-only views, and all changes go through Add, Remove and Clear.
 */
package com.caldanor.edp.aif.common.billkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillDataSubFields {
    private Map<String, BillDataSubField> map;
    private List<BillDataSubField> list;

    public BillDataSubFields() {
        this.map = new HashMap<>();
        this.list = new ArrayList<>();
    }

    public void Add(BillDataSubField field) {
        this.map.put(field.getFieldName(), field);
        this.list.add(field);
    }

    public boolean Remove(BillDataSubField field) {
        // On a name match, the object stored under that name leaves both collections, which may
        // not be the argument. Returns false when no subfield has that name.
        return this.list.remove(this.map.remove(field.getFieldName()));
    }

    public Map<String, BillDataSubField> GetMap() {
        return Collections.unmodifiableMap(this.map);
    }

    public List<BillDataSubField> GetList() {
        return Collections.unmodifiableList(this.list);
    }

    public void Clear() {
        this.map.clear();
        this.list.clear();
    }
}
