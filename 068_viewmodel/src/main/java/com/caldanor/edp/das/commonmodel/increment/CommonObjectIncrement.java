package com.caldanor.edp.das.commonmodel.increment;

import com.caldanor.edp.cef.designtime.api.increment.IncrementType;
import com.caldanor.edp.cef.designtime.api.increment.property.PropertyIncrement;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

import java.util.HashMap;

/**
 * A change of one object: Added carries the object; Modify the changed properties of the object
 * with the given ID and the increments of its elements and child objects, by their IDs; Deleted
 * only that ID.
 */
public class CommonObjectIncrement {
    private IncrementType incrementType;
    private String objectId;
    private IGspCommonObject commonObject;
    private HashMap<String, PropertyIncrement> changeProperties = new HashMap<>();
    private HashMap<String, CommonElementIncrement> elementIncrements = new HashMap<>();
    private HashMap<String, CommonObjectIncrement> childObjectIncrements = new HashMap<>();

    public CommonObjectIncrement(IncrementType incrementType) {
        this.incrementType = incrementType;
    }

    public IncrementType getIncrementType() {
        return incrementType;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public IGspCommonObject getCommonObject() {
        return commonObject;
    }

    public void setCommonObject(IGspCommonObject commonObject) {
        this.commonObject = commonObject;
    }

    public HashMap<String, PropertyIncrement> getChangeProperties() {
        return changeProperties;
    }

    public HashMap<String, CommonElementIncrement> getElementIncrements() {
        return elementIncrements;
    }

    public HashMap<String, CommonObjectIncrement> getChildObjectIncrements() {
        return childObjectIncrements;
    }
}
