/*
 * Abstract primitive type that pairs the kind string from BaseDataType with a separate
 * PrimitiveTypeKind value.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype;

import com.caldanor.edp.caf.cef.schema.datatype.PrimitiveType;
import com.caldanor.edp.caf.cef.schema.datatype.PrimitiveTypeKind;

public abstract class BasePrimitiveType extends BaseDataType implements PrimitiveType {
    /**
     * Null until setPrimitiveTypeKind is called; it is stored apart from the kind string and never
     * derived from it.
     */
    private PrimitiveTypeKind primitiveTypeKind;

    public BasePrimitiveType() {
    }

    public PrimitiveTypeKind getPrimitiveTypeKind() {
        return this.primitiveTypeKind;
    }

    public void setPrimitiveTypeKind(PrimitiveTypeKind primitiveTypeKind) {
        this.primitiveTypeKind = primitiveTypeKind;
    }
}
