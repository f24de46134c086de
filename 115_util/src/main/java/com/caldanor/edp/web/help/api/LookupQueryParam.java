package com.caldanor.edp.web.help.api;

import com.caldanor.edp.cef.entity.condition.EntityFilter;

/**
 * Query parameters of a help (lookup) request; before-help actions add conditions to its filter.
 */
public class LookupQueryParam {
    private EntityFilter filter;

    public EntityFilter getFilter() {
        return filter;
    }

    public void setFilter(EntityFilter filter) {
        this.filter = filter;
    }
}
