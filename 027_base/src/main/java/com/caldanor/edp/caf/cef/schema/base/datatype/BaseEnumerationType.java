/*
 * Abstract enumeration type: a structured type that also holds a list of enumeration items,
 * reached through a getter and setter.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype;

import com.caldanor.edp.caf.cef.schema.datatype.EnumerationItem;
import com.caldanor.edp.caf.cef.schema.datatype.EnumerationType;

import java.util.List;

public abstract class BaseEnumerationType extends BaseStructuredType implements EnumerationType {
    /**
     * The setter keeps the caller's list reference and the getter hands back that same reference,
     * so later changes on either side are shared; it is null until set.
     */
    private List<EnumerationItem> enumerationItems;

    public BaseEnumerationType() {
    }

    public List<EnumerationItem> getEnumerationItems() {
        return this.enumerationItems;
    }

    public void setEnumerationItems(List<EnumerationItem> enumerationItems) {
        this.enumerationItems = enumerationItems;
    }
}
