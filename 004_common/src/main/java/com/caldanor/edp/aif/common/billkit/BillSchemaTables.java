/*
 * Keeps BillSchemaTable objects both in insertion order and indexed by table name, for child-table
 * serialisation and lookup. Only read-only views are exposed.
 */
package com.caldanor.edp.aif.common.billkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BillSchemaTables
 */
public class BillSchemaTables {

    private Map<String, BillSchemaTable> map = new HashMap<String, BillSchemaTable>();
    private List<BillSchemaTable> list = new ArrayList<BillSchemaTable>();

    /**
     * A repeated table name replaces the map entry but appends again to the list.
     */
    public void Add(BillSchemaTable table) {
        this.map.put(table.getTableName(), table);
        this.list.add(table);
    }

    public boolean Remove(BillSchemaTable table) {
        // The table stored under the argument's name is removed from both collections; false if
        // that name is not present.
        return this.list.remove(this.map.remove(table.getTableName()));
    }

    public Map<String, BillSchemaTable> GetMap() {
        return Collections.unmodifiableMap(this.map);
    }

    public List<BillSchemaTable> GetList() {
        return Collections.unmodifiableList(this.list);
    }


    public void Clear() {
        this.map.clear();
        this.list.clear();
    }


}
