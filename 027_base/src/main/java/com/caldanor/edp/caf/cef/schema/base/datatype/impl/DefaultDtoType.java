/*
 * Concrete DTO type built directly on BaseStructuredType; the constructor sets kind to the same
 * literal as KIND.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.impl;

import com.caldanor.edp.caf.cef.schema.base.datatype.BaseStructuredType;

public class DefaultDtoType extends BaseStructuredType {
    public static final String KIND = "DefaultDtoType";

    public DefaultDtoType() {
        this.setKind("DefaultDtoType");
    }
}
