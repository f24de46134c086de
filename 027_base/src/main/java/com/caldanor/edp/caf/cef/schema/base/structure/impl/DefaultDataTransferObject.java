/*
 * Data transfer object as an aggregate whose kind is set to KIND on construction; it adds nothing
 * else to BaseAggregate.
 */
package com.caldanor.edp.caf.cef.schema.base.structure.impl;

import com.caldanor.edp.caf.cef.schema.base.structure.BaseAggregate;
import com.caldanor.edp.caf.cef.schema.structure.DataTransferObject;

public class DefaultDataTransferObject extends BaseAggregate implements DataTransferObject {
    public static final String KIND = "DefaultDataTransferObject";

    public DefaultDataTransferObject() {
        this.setKind(KIND);
    }
}
