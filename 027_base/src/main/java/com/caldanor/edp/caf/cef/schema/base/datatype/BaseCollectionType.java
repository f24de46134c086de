/*
 * Abstract base for collection data types: it keeps the element type alongside the kind string
 * inherited from BaseDataType, through a plain getter and setter.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype;

import com.caldanor.edp.caf.cef.schema.datatype.CollectionType;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;

public abstract class BaseCollectionType extends BaseDataType implements CollectionType {
    /**
     * Null until setElementType is called, because the no-arg constructor leaves it unset.
     */
    private DataType elementType;

    public BaseCollectionType() {
    }

    public DataType getElementType() {
        return this.elementType;
    }

    public void setElementType(DataType elementType) {
        this.elementType = elementType;
    }
}
