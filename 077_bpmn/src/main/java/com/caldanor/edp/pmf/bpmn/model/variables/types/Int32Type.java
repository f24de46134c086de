/*
 * Stores a single Integer variable as its decimal text and parses that text back, so 42 is stored
 * as "42" and read back as 42.
 */
package com.caldanor.edp.pmf.bpmn.model.variables.types;

import com.caldanor.edp.pmf.bpmn.model.variables.IValueFields;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;

import java.io.Serializable;

public class Int32Type implements IVariableType, Serializable {
    @Override
    public final String GetTypeName() {

        return "bpmn.int32";
    }

    @Override
    public final Object GetValue(IValueFields valueFields) {

        // Text outside int range, such as "3000000000", makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(valueFields.GetTextValue());
    }

    @Override
    public final boolean IsAbleToStore(Object value) {
        if (value == null) {
            return false;
        }
        // The class must match exactly, so a Long or Short is rejected.
        return Integer.class == value.getClass();
    }

    @Override
    public final void SetValue(Object value, IValueFields valueFields) {
        valueFields.SetTextValue(value.toString());
    }

}
