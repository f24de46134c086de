/*
 * Converts int[] process variables to and from the text field of an IValueFields, stored as a JSON
 * array. IsAbleToStore decides whether a value belongs to this type, SetValue writes the JSON
 * text, and GetValue parses that text back into a new int[] of the same length.
 */
package com.caldanor.edp.pmf.bpmn.model.variables.types;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.caldanor.edp.pmf.bpmn.model.variables.IValueFields;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;

import java.io.Serializable;

public class Int32ArrayType implements IVariableType, Serializable {
    @Override
    public final String GetTypeName() {

        return "bpmn.int32[]";
    }

    @Override
    public final Object GetValue(IValueFields valueFields) {
        JsonArray jsonArray = (JsonArray) new JsonParser().parse(valueFields.GetTextValue());
        int[] ret = new int[jsonArray.size()];
        for (int i = 0; i < jsonArray.size(); i++) {
            // getAsString also returns the text of a numeric element, so both ["7"] and [7] read
            // back as 7.
            String item = jsonArray.get(i).getAsString();
            ret[i] = Integer.parseInt(item);
        }
        return ret;
    }

    @Override
    public final boolean IsAbleToStore(Object value) {
        if (value == null) {
            return false;
        }

        return int[].class == value.getClass();
    }

    @Override
    public final void SetValue(Object value, IValueFields valueFields) {
        JsonArray jsonArray = new JsonArray();
        int[] items = (int[])value;
        for (int item : items)
        {
            // Each element is written as a JSON string rather than a number, so {1, -2} is stored
            // as ["1","-2"].
            jsonArray.add(String.valueOf(item));
        }
        valueFields.SetTextValue(jsonArray.toString());
    }
}
