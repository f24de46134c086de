/*
 * Describes a single-value UDT: the value's data type and object type, its length and precision,
 * and the associations and enumeration values it may carry. Every member is a plain property with
 * a getter and a setter, and nothing checks one member against another.
 */
package com.caldanor.edp.udt.designtime.api.entity;

import com.caldanor.edp.cef.designtime.api.collection.GspAssociationCollection;
import com.caldanor.edp.cef.designtime.api.collection.GspEnumValueCollection;
import com.caldanor.edp.cef.designtime.api.element.GspElementDataType;
import com.caldanor.edp.cef.designtime.api.element.GspElementObjectType;

/**
 * A UDT holding one value: its data type, and the association or enumeration it may carry.
 */
public class SimpleDataTypeDef extends UnifiedDataTypeDef {
    /**
     * The defaults are a String data type with no object type. Both collections start empty, so
     * they can be read without a null check.
     */
    private GspElementDataType mDataType = GspElementDataType.String;
    private GspElementObjectType objectType = GspElementObjectType.None;
    /**
     * Length and precision default to 0. Nothing here ties them to the data type or keeps them
     * non-negative.
     */
    private int length;
    private int precision;
    /**
     * Both collections exist whatever objectType is; nothing here clears one when the object type
     * changes.
     */
    private GspAssociationCollection childAssociations = new GspAssociationCollection();
    private GspEnumValueCollection containEnumValues = new GspEnumValueCollection();

    public GspElementDataType getMDataType() {
        return mDataType;
    }

    public void setMDataType(GspElementDataType mDataType) {
        this.mDataType = mDataType;
    }

    public GspElementObjectType getObjectType() {
        return objectType;
    }

    public void setObjectType(GspElementObjectType objectType) {
        this.objectType = objectType;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public GspAssociationCollection getChildAssociations() {
        return childAssociations;
    }

    public void setChildAssociations(GspAssociationCollection childAssociations) {
        this.childAssociations = childAssociations;
    }

    public GspEnumValueCollection getContainEnumValues() {
        return containEnumValues;
    }

    public void setContainEnumValues(GspEnumValueCollection containEnumValues) {
        this.containEnumValues = containEnumValues;
    }
}
