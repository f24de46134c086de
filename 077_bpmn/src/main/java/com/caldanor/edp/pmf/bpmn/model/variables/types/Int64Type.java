/*
 * Stores a single Long variable as its decimal text and parses it back with Long.parseLong, so
 * 5000000000 round-trips as "5000000000".
 */
package com.caldanor.edp.pmf.bpmn.model.variables.types;

import com.caldanor.edp.pmf.bpmn.model.variables.IValueFields;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;

import java.io.Serializable;

public class Int64Type implements IVariableType, Serializable {
    @Override
    public final String GetTypeName() {

        return "bpmn.int64";
    }

    @Override
    public final Object GetValue(IValueFields valueFields) {

        return Long.parseLong(valueFields.GetTextValue());
    }

    @Override
    public final boolean IsAbleToStore(Object value) {
        if (value == null) {
            return false;
        }
        // The class must match exactly, so an Integer is rejected even though its value would fit.
        return Long.class == value.getClass();
    }

    @Override
    public final void SetValue(Object value, IValueFields valueFields) {
        valueFields.SetTextValue(value.toString());
    }

}
