/*
 * Holds one result row as parallel column names and values, looked up by name or by position.
 */
package com.caldanor.edp.caf.db.dbaccess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DynamicResultRow {
    private List<String> _columnNames; // 列名数组
    private Object[] values; // 值数组

    /**
     * The values array is copied, but the column name list is kept by reference, so later changes
     * to that list show through.
     */
    public DynamicResultRow(List<String> columnNames, Object[] values) {
        _columnNames = columnNames;
        int size = values.length;
        this.values = new Object[size];
        System.arraycopy(values, 0, this.values, 0, size);
    }

    public int getCount() {
        return _columnNames.size();
    }

    public List<String> get_columnNames() {
        return _columnNames;
    }

    public ArrayList<Object> getValues() {
        return new ArrayList<Object>(Arrays.asList(this.values));
    }

    public Object[] getArrayValues() {
        return Arrays.copyOf(values, values.length);
    }

    /**
     * The key is lowercased before lookup, so stored names must be lowercase to match; "Name"
     * finds "name" but not "Name".
     */
    public Object get(String key) {
        int index = _columnNames.indexOf(key.toLowerCase());

        return index < 0 ? null : values[index];
    }

    /**
     * A negative index returns null; an index at or past values.length throws
     * ArrayIndexOutOfBoundsException.
     */
    public Object get(Integer index) {
        return (index) < 0 ? null : values[(index).intValue()];
    }

    public int IndexOf(String key) {
        return _columnNames.indexOf(key.toLowerCase());
    }

    public HashMap<String, Integer> getHashMap() {
        return null;
    }
}
