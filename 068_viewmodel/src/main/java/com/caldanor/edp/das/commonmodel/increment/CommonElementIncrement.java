package com.caldanor.edp.das.commonmodel.increment;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.increment.IncrementType;
import com.caldanor.edp.cef.designtime.api.increment.property.PropertyIncrement;

import java.util.HashMap;

/**
 * A change of one element: Added carries the element, Modify the changed properties of the
 * element with the given ID, Deleted only that ID.
 */
public class CommonElementIncrement {
    private IncrementType incrementType;
    private String elementId;
    private IGspCommonField element;
    private HashMap<String, PropertyIncrement> changeProperties = new HashMap<>();

    public CommonElementIncrement(IncrementType incrementType) {
        this.incrementType = incrementType;
    }

    public IncrementType getIncrementType() {
        return incrementType;
    }

    public String getElementId() {
        return elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public IGspCommonField getElement() {
        return element;
    }

    public void setElement(IGspCommonField element) {
        this.element = element;
    }

    public HashMap<String, PropertyIncrement> getChangeProperties() {
        return changeProperties;
    }
}
