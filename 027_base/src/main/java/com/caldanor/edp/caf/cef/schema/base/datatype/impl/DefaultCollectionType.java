/*
 * Concrete collection type whose constructor stamps its kind, so every new instance returns the
 * KIND string from getKind().
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.impl;

import com.caldanor.edp.caf.cef.schema.base.datatype.BaseCollectionType;

public class DefaultCollectionType extends BaseCollectionType {
    public static final String KIND = "DefaultCollectionType";

    public DefaultCollectionType() {
        this.setKind("DefaultCollectionType");
    }
}
