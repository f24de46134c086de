/*
 * Concrete primitive type; construction sets kind to KIND, while the primitive type kind stays
 * null until its setter runs.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.impl;

import com.caldanor.edp.caf.cef.schema.base.datatype.BasePrimitiveType;

public class DefaultPrimitiveType extends BasePrimitiveType {
    public static final String KIND = "DefaultPrimitiveType";

    public DefaultPrimitiveType() {
        this.setKind("DefaultPrimitiveType");
    }
}
