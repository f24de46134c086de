/*
 * Concrete map type whose constructor sets kind to the KIND string; key and value types stay null
 * until set.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.impl;

import com.caldanor.edp.caf.cef.schema.base.datatype.BaseMapType;

public class DefaultMapType extends BaseMapType {
    public static final String KIND = "DefaultMapType";

    public DefaultMapType() {
        this.setKind("DefaultMapType");
    }
}
