/*
 * Element list of one object. Adding an element records that object as the element's owner, so
 * code reading getBelongObject sees the object whose list holds it.
 */
package com.caldanor.edp.das.commonmodel.collection;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;
import com.caldanor.edp.cef.designtime.api.collection.GspFieldCollection;
import com.caldanor.edp.das.commonmodel.IGspCommonElement;
import com.caldanor.edp.das.commonmodel.IGspCommonObject;

/**
 * Elements of one object; an element added here belongs to that object.
 */
public class GspElementCollection extends GspFieldCollection {
    /**
     * May be null; elements are then stored without any owner being set.
     */
    private IGspCommonObject parentObject;

    public GspElementCollection(IGspCommonObject parentObject) {
        this.parentObject = parentObject;
    }

    public IGspCommonObject getParentObject() {
        return parentObject;
    }

    @Override
    public boolean add(IGspCommonField element) {
        // Only IGspCommonElement values get an owner; other fields are stored unchanged. Any
        // earlier owner is overwritten, so an element moved between lists reports the last list's
        // object.
        if (parentObject != null && element instanceof IGspCommonElement) {
            ((IGspCommonElement) element).setBelongObject(parentObject);
        }
        return super.add(element);
    }
}
