/*
 * Value object aggregate whose kind is set to KIND on construction, with its own mutable operation
 * list.
 */
package com.caldanor.edp.caf.cef.schema.base.structure.impl;

import com.caldanor.edp.caf.cef.schema.base.structure.BaseAggregate;
import com.caldanor.edp.caf.cef.schema.datatype.ValueObjectType;
import com.caldanor.edp.caf.cef.schema.element.Operation;
import com.caldanor.edp.caf.cef.schema.structure.ValueObject;

import java.util.List;

/**
 * Value object: its root is its value object type.
 */
public class DefaultValueObject extends BaseAggregate implements ValueObject {
    public static final String KIND = "DefaultValueObject";
    private List<Operation> operations;

    public DefaultValueObject() {
        this.setKind(KIND);
    }

    /**
     * Casts the root to ValueObjectType. The result is null when no root is set, and the cast
     * throws ClassCastException when the root is some other structured type, such as an entity
     * type.
     */
    public ValueObjectType getDataType() {
        return (ValueObjectType) getRoot();
    }

    public List<Operation> getOperations() {
        return operations;
    }

    public void setOperations(List<Operation> operations) {
        this.operations = operations;
    }
}
