/*
 * Validator collection kept both in a keyword map and in an insertion-ordered list, with read-only
 * views handed out.
 */
package com.caldanor.edp.aif.common.billkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Validators
{
    private Map<String, IValidator> map = new HashMap<String, IValidator>();

    private List<IValidator> list = new ArrayList<IValidator>();

    public final void Add(IValidator item)
    {
    	// A second item with the same keyword replaces the map entry, but both items stay in the
    	// list.
    	map.put(item.GetKeywordName(), item);
        list.add(item);
    }

    public final boolean Remove(IValidator item)
    {
        // Removes by keyword, so the mapped item leaves the list, and false is returned when the
        // keyword is absent.
        return list.remove(map.remove(item.GetKeywordName()));
    }

    public final Map<String, IValidator> GetMap()
    {
        return Collections.unmodifiableMap(map);
    }

    public final List<IValidator> GetList()
    {
        return Collections.unmodifiableList(list);
    }

    public final void Clear()
    {
        map.clear();
        list.clear();
    }
}
