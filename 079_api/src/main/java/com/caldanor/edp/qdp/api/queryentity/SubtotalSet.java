package com.caldanor.edp.qdp.api.queryentity;

import java.util.ArrayList;
import java.util.List;

/**
 * One subtotal pass of a query entity: the fields its rows are grouped by.
 */
public class SubtotalSet {
    private List<String> fields = new ArrayList<>();

    public List<String> getFields() {
        return fields;
    }
}
