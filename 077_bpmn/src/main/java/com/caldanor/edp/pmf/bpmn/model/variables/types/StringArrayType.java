/*
 * Converts String[] process variables to and from the text field of an IValueFields, stored as a
 * JSON array of strings. SetValue builds the array from each item, and GetValue walks the parsed
 * array, collecting entries into a list that becomes a new String[].
 */
package com.caldanor.edp.pmf.bpmn.model.variables.types;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.caldanor.edp.pmf.bpmn.model.variables.IValueFields;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;

import java.io.Serializable;
import java.util.ArrayList;

public class StringArrayType implements IVariableType, Serializable {
    @Override
    public final String GetTypeName() {
        return "bpmn.string[]";
    }

    @Override
    public final Object GetValue(IValueFields valueFields) {
        ArrayList<String> sList = new ArrayList<String>();

        JsonElement eles = new JsonParser().parse(valueFields.GetTextValue());
        JsonArray jsonArray =(eles instanceof JsonArray)?(JsonArray)eles:null;
        for (JsonElement item : jsonArray) {
            // A JSON null entry becomes a null element, so its position in the array is kept.
            sList.add(item.isJsonNull() ? null : item.getAsString());
        }
        // A zero-length array argument lets toArray allocate a String[] of the list's size.
        return sList.toArray(new String[]{});
    }

    @Override
    public final boolean IsAbleToStore(Object value) {
        if (value == null) {
            return false;
        }

        return String[].class == value.getClass();
    }

    @Override
    public final void SetValue(Object value, IValueFields valueFields) {
        JsonArray jsonArray = new JsonArray();
        String[] items = (String[])value;
        for (String item : items)
        {
            // Items are added in order, so ["a","b"] is produced for {"a","b"}.
            jsonArray.add(item);
        }
        valueFields.SetTextValue(jsonArray.toString());
    }
}
