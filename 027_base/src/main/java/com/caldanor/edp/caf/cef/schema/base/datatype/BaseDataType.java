/*
 * Root of these data-type classes: it adds a kind string to BaseExtension, and the concrete
 * subclasses shown set it in their constructors.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype;

import com.caldanor.edp.caf.cef.schema.base.extension.BaseExtension;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;

public abstract class BaseDataType extends BaseExtension implements DataType {
    /**
     * Null unless set; ObjectTypeSerializer writes this value out under the "kind" key.
     */
    private String kind;

    public BaseDataType() {
    }

    public String getKind() {
        return this.kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }
}
