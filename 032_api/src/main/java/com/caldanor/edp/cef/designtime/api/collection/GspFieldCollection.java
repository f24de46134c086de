package com.caldanor.edp.cef.designtime.api.collection;

import com.caldanor.edp.cef.designtime.api.IGspCommonField;

/**
 * Fields of a data type, an object or an association (its reference elements).
 */
public class GspFieldCollection extends BaseList<IGspCommonField> {

    /**
     * The field with the given ID, or null.
     */
    public IGspCommonField getItem(String id) {
        for (IGspCommonField field : this) {
            if (id != null && id.equals(field.getID())) {
                return field;
            }
        }
        return null;
    }
}
