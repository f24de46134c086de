/*
 * Converts long[] process variables to and from the text field of an IValueFields, stored as a
 * JSON array. IsAbleToStore selects values whose class is exactly long[], SetValue writes them,
 * and GetValue rebuilds a new long[] from the stored text.
 */
package com.caldanor.edp.pmf.bpmn.model.variables.types;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.caldanor.edp.pmf.bpmn.model.variables.IValueFields;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;

import java.io.Serializable;

public class Int64ArrayType implements IVariableType, Serializable {
    /**
     * Public so callers can use the type name without creating an instance, and GetTypeName
     * returns this same constant.
     */
    public static final String TYPE_NAME = "bpmn.int64[]";

    @Override
    public final String GetTypeName() {

        return TYPE_NAME;
    }

    @Override
    public final Object GetValue(IValueFields valueFields) {
        JsonArray jsonArray = (JsonArray) new JsonParser().parse(valueFields.GetTextValue());
        long[] ret = new long[jsonArray.size()];
        for (int i = 0; i < jsonArray.size(); i++) {
            // Reading each element as a string accepts quoted and numeric JSON entries alike and
            // keeps full 64-bit precision.
            String item = jsonArray.get(i).getAsString();
            ret[i] = Long.parseLong(item);
        }
        return ret;
    }

    @Override
    public final boolean IsAbleToStore(Object value) {
        if (value == null) {
            return false;
        }

        return long[].class == value.getClass();
    }

    @Override
    public final void SetValue(Object value, IValueFields valueFields) {
        JsonArray jsonArray = new JsonArray();
        long[] items = (long[])value;
        for (long item : items)
        {
            // Each long is written as a quoted decimal string, so {5000000000} becomes
            // ["5000000000"].
            jsonArray.add(String.valueOf(item));
        }
        valueFields.SetTextValue(jsonArray.toString());
    }
}
