/*
 * Entity object whose constructor sets its kind to KIND; all its data comes from BaseEntityObject.
 */
package com.caldanor.edp.caf.cef.schema.base.structure.impl;

import com.caldanor.edp.caf.cef.schema.base.structure.BaseEntityObject;

public class DefaultEntityObject extends BaseEntityObject {
    public static final String KIND = "DefaultEntityObject";

    public DefaultEntityObject() {
        this.setKind(KIND);
    }
}
