package com.caldanor.edp.caf.cef.schema.base.structure;

import com.caldanor.edp.caf.cef.schema.datatype.StructuredType;
import com.caldanor.edp.caf.cef.schema.structure.Aggregate;

/**
 * Aggregate: a common structure with one of its structured types as root.
 */
public abstract class BaseAggregate extends BaseCommonStructure implements Aggregate {
    private StructuredType root;

    public StructuredType getRoot() {
        return root;
    }

    public void setRoot(StructuredType root) {
        this.root = root;
    }
}
