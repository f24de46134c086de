package com.caldanor.edp.caf.cef.schema.base.datatype;

import com.caldanor.edp.caf.cef.schema.datatype.EntityType;

import java.util.ArrayList;
import java.util.List;

/**
 * Entity type: a structured type with the codes of its primary key properties.
 */
public abstract class BaseEntityType extends BaseStructuredType implements EntityType {
    private List<String> primaryKeys = new ArrayList<>();

    public List<String> getPrimaryKeys() {
        return this.primaryKeys;
    }
}
