package com.caldanor.edp.das.commonmodel.entity;

import com.caldanor.edp.cef.designtime.api.entity.GspCommonField;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

/**
 * An element of an object of the common model.
 */
public class GspCommonElement extends GspCommonField implements IGspCommonElement {
    private String columnID;
    private IGspCommonObject belongObject;

    public String getColumnID() {
        return columnID;
    }

    public void setColumnID(String value) {
        columnID = value;
    }

    public boolean getIsRefElement() {
        return getIsRef();
    }

    public void setIsRefElement(boolean value) {
        setIsRef(value);
    }

    public IGspCommonObject getBelongObject() {
        return belongObject;
    }

    public void setBelongObject(IGspCommonObject value) {
        belongObject = value;
    }
}
