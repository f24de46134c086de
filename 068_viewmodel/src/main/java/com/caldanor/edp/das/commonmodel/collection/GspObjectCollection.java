/*
 * Child-object list of one object. Adding a child sets the list's object as that child's parent,
 * so getParentObject on the child matches the list holding it.
 */
package com.caldanor.edp.das.commonmodel.collection;

import com.caldanor.edp.cef.designtime.api.collection.BaseList;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;
import com.caldanor.edp.das.commonmodel.IObjectCollection;

/**
 * Child objects of one object; an object added here gets that object as its parent.
 */
public class GspObjectCollection extends BaseList<IGspCommonObject> implements IObjectCollection {
    private IGspCommonObject parentObject;

    public GspObjectCollection(IGspCommonObject parentObject) {
        this.parentObject = parentObject;
    }

    public IGspCommonObject getParentObject() {
        return parentObject;
    }

    @Override
    public boolean add(IGspCommonObject childObject) {
        // A null parent or a null child skips the assignment, and the child is stored as given; a
        // parent set earlier is overwritten.
        if (parentObject != null && childObject != null) {
            childObject.setParentObject(parentObject);
        }
        return super.add(childObject);
    }
}
