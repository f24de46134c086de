/*
 * Holds extra properties and group-by fields that EntityCustomizationInjector merges into a query
 * entity.
 */
package com.caldanor.edp.qdp.api.customization.entity;

import com.caldanor.edp.qdp.api.queryentity.QOProperty;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EntityExpansion {
    /**
     * The insertion-ordered map keeps properties in the order they were added; both collections
     * start empty and are null only if a setter passes null.
     */
    private Map<String, QOProperty> properties=new LinkedHashMap<String, QOProperty>();

    private List<String> groupByFields=new ArrayList<String>();

    public Map<String, QOProperty> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, QOProperty> properties) {
        this.properties = properties;
    }

    public List<String> getGroupByFields() {
        return groupByFields;
    }

    public void setGroupByFields(List<String> groupByFields) {
        this.groupByFields = groupByFields;
    }
}
