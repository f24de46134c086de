/*
 * Keeps a row's child tables both in insertion order and indexed by table name. Callers get
 * read-only views, and all changes go through Add, Remove and Clear.
 */
package com.caldanor.edp.aif.common.billkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillDataTables {
    private Map<String, BillDataTable> map;
    private List<BillDataTable> list;

    public BillDataTables() {
        this.map = new HashMap<>();
        this.list = new ArrayList<>();
    }

    public void Add(BillDataTable table) {
        this.map.put(table.getTableName(), table);
        this.list.add(table);
    }

    public boolean Remove(BillDataTable table) {
        // On a name match, the table stored under that name leaves both collections, even if it is
        // a different object than the argument. Returns false when no table has that name.
        return this.list.remove(this.map.remove(table.getTableName()));
    }

    public Map<String, BillDataTable> GetMap() {
        return Collections.unmodifiableMap(this.map);
    }

    public List<BillDataTable> GetList() {
        return Collections.unmodifiableList(this.list);
    }

    public void Clear() {
        this.map.clear();
        this.list.clear();
    }
}
