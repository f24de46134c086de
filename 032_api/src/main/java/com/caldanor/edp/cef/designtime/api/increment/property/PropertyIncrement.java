/*
 * Mutable pair of a property name and its new value; the value is an untyped Object, so readers
 * must cast it, and both parts stay null until set.
 */
package com.caldanor.edp.cef.designtime.api.increment.property;

/**
 * The new value of one changed property.
 */
public class PropertyIncrement {
    private String propertyName;
    private Object propertyValue;

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public Object getPropertyValue() {
        return propertyValue;
    }

    public void setPropertyValue(Object propertyValue) {
        this.propertyValue = propertyValue;
    }
}
