/*
 * Stores a single String variable directly as the field text, so reading and writing copy the text
 * without any conversion.
 */
package com.caldanor.edp.pmf.bpmn.model.variables.types;

import com.caldanor.edp.pmf.bpmn.model.variables.IValueFields;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;

import java.io.Serializable;

public class StringType implements IVariableType, Serializable {
    @Override
    public final String GetTypeName() {
        return "bpmn.string";
    }

    @Override
    public final Object GetValue(IValueFields valueFields) {

        return valueFields.GetTextValue();
    }

    @Override
    public final boolean IsAbleToStore(Object value) {
        if (value == null) {
            return false;
        }
        // The class must match exactly, so other CharSequence types such as StringBuilder are
        // rejected.
        return String.class == value.getClass();
    }

    @Override
    public final void SetValue(Object value, IValueFields valueFields) {
        valueFields.SetTextValue(value.toString());
    }
}
