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
    private boolean isRefElement;

    public String getColumnID() {
        return columnID;
    }

    public void setColumnID(String value) {
        columnID = value;
    }

    /** Brought in by an association; getIsRef tells whether the element is taken over from a customized model. */
    public boolean getIsRefElement() {
        return isRefElement;
    }

    public void setIsRefElement(boolean value) {
        isRefElement = value;
    }

    public IGspCommonObject getBelongObject() {
        return belongObject;
    }

    public void setBelongObject(IGspCommonObject value) {
        belongObject = value;
    }
}
