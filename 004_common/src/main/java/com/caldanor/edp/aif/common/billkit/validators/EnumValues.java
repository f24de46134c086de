/*
 * Stores enum entries twice, in an insertion-ordered list and in a map keyed by name, and hands
 * out read-only views of both.
 */
package com.caldanor.edp.aif.common.billkit.validators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnumValues {

    private Map<String, EnumValue> map;

    private List<EnumValue> list;

    public EnumValues() {
        map = new HashMap<String, EnumValue>();
        list = new ArrayList<EnumValue>();
    }

    public void Add(EnumValue item) {
        // A repeated name replaces the map entry, but the list keeps both items.
        map.put(item.getName(), item);
        list.add(item);
    }

    public boolean Remove(EnumValue item) {
        // Removes by name, so the list loses the object the map held; returns false when the name
        // was absent.
        return list.remove(map.remove(item.getName()));
    }

    public Map<String, EnumValue> GetMap() {
        return Collections.unmodifiableMap(this.map);
    }

    public List<EnumValue> GetList() {
        return Collections.unmodifiableList(this.list);
    }

    public void Clear() {
        map.clear();
        list.clear();
    }
}
