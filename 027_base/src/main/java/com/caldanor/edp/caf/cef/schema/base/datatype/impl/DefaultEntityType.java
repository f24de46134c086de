/*
 * Concrete entity type; the constructor sets kind to the same string as KIND, so instances are
 * tagged when created.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.impl;

import com.caldanor.edp.caf.cef.schema.base.datatype.BaseEntityType;

public class DefaultEntityType extends BaseEntityType {
    public static final String KIND = "DefaultEntityType";

    public DefaultEntityType() {
        this.setKind("DefaultEntityType");
    }
}
