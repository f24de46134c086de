/*
 * Represents a null variable: it accepts only null, writes nothing to the fields and always reads
 * back null.
 */
package com.caldanor.edp.pmf.bpmn.model.variables.types;

import com.caldanor.edp.pmf.bpmn.model.variables.IValueFields;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;

import java.io.Serializable;

public class NullType implements IVariableType, Serializable {

    @Override
    public final String GetTypeName() {
        return "bpmn.null";
    }

    @Override
    public final Object GetValue(IValueFields valueFields) {
        return null;
    }

    @Override
    public final boolean IsAbleToStore(Object value) {
        return value == null;
    }

    @Override
    public final void SetValue(Object value, IValueFields valueFields) {
        // Nothing needs writing, because GetValue returns null without reading the fields.
        return;
    }
}
