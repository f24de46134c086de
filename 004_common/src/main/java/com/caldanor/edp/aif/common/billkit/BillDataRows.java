package com.caldanor.edp.aif.common.billkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows are keyed by dataId. Rows with a null id share the single null key of the HashMap. With
 * duplicate ids the map keeps the last row, while the list keeps both.
 */
public class BillDataRows {
    private Map<String, BillDataRow> map;
    private List<BillDataRow> list;

    public BillDataRows() {
        this.map = new HashMap<>();
        this.list = new ArrayList<>();
    }

    public void Add(BillDataRow row) {
        this.map.put(row.getDataId(), row);
        this.list.add(row);
    }

    public boolean Remove(BillDataRow row) {
        // Removes the given row; its map entry goes only if the map holds this row. Returns false if the row is not in the list.
        this.map.remove(row.getDataId(), row);
        return this.list.remove(row);
    }

    public Map<String, BillDataRow> GetMap() {
        return Collections.unmodifiableMap(this.map);
    }

    public List<BillDataRow> GetList() {
        return Collections.unmodifiableList(this.list);
    }

    public void Clear() {
        this.map.clear();
        this.list.clear();
    }
}
