/*
 * Abstract map type that records a data type for its keys and one for its values, on top of the
 * kind string from BaseDataType.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype;

import com.caldanor.edp.caf.cef.schema.datatype.DataType;
import com.caldanor.edp.caf.cef.schema.datatype.MapType;

public abstract class BaseMapType extends BaseDataType implements MapType {
    /**
     * Key and value types both start null and are set independently; nothing here ties one to the
     * other.
     */
    private DataType keyType;
    private DataType valueType;

    public BaseMapType() {
    }

    public DataType getKeyType() {
        return this.keyType;
    }

    public void setKeyType(DataType keyType) {
        this.keyType = keyType;
    }

    public DataType getValueType() {
        return this.valueType;
    }

    public void setValueType(DataType valueType) {
        this.valueType = valueType;
    }
}
