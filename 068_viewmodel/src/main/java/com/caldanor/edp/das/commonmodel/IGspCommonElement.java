package com.caldanor.edp.das.commonmodel;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;

/**
 * An element (field) of an object of the common model, stored in a database column.
 */
public interface IGspCommonElement extends IGspCommonField {
    String getColumnID();

    void setColumnID(String value);

    /**
     * True for an element brought in from an associated object; same as getIsRef.
     */
    boolean getIsRefElement();

    void setIsRefElement(boolean value);

    IGspCommonObject getBelongObject();

    void setBelongObject(IGspCommonObject value);
}
