package com.caldanor.edp.bff.api.param.retrieve;

import com.caldanor.edp.cef.entity.condition.EntityFilter;
import java.util.HashMap;

/**
 * Retrieve parameter of a VO row with paged children: a filter, with its page, by child node code.
 */
public class RetrieveParam {
    private final HashMap<String, EntityFilter> filters = new HashMap<>();

    public HashMap<String, EntityFilter> getFilters() {
        return filters;
    }
}
