/*
 * Concrete enumeration item that adds nothing to BaseEnumerationItem, which lets it be
 * instantiated directly.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.impl;

import com.caldanor.edp.caf.cef.schema.base.datatype.BaseEnumerationItem;

public class DefaultEnumerationItem extends BaseEnumerationItem {
    public DefaultEnumerationItem() {
    }
}
