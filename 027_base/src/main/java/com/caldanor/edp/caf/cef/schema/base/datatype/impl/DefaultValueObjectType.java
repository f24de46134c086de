/*
 * Concrete value object type; the constructor sets kind to the same literal as KIND, so each
 * instance is tagged on creation.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.impl;

import com.caldanor.edp.caf.cef.schema.base.datatype.BaseValueObjectType;

public class DefaultValueObjectType extends BaseValueObjectType {
    public static final String KIND = "DefaultValueObjectType";

    public DefaultValueObjectType() {
        this.setKind("DefaultValueObjectType");
    }
}
