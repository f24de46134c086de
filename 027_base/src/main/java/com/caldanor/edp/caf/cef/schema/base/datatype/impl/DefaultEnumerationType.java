/*
 * Concrete enumeration type; its kind is "DefaultEnumType" rather than the class name, and the
 * constructor sets that same literal.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.impl;

import com.caldanor.edp.caf.cef.schema.base.datatype.BaseEnumerationType;

public class DefaultEnumerationType extends BaseEnumerationType {
    public static final String KIND = "DefaultEnumType";

    public DefaultEnumerationType() {
        this.setKind("DefaultEnumType");
    }
}
