/*
 * Stores a char[] as a JSON array of one-character strings; {'a','b'} becomes ["a","b"] and reads
 * back element by element.
 */
package com.caldanor.edp.pmf.bpmn.model.variables.types;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.caldanor.edp.pmf.bpmn.model.variables.IValueFields;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;

import java.io.Serializable;

public class CharArrayType implements IVariableType, Serializable {
	public final String GetTypeName() {
		return "bpmn.char[]";
	}

	public final Object GetValue(IValueFields context) {
		JsonArray array = (JsonArray) new JsonParser().parse(context.GetTextValue());

		char[] ret = new char[array.size()];
		for (int i = 0; i < array.size(); i++) {
			// getAsCharacter takes the first character of each string element, matching the
			// one-character strings SetValue writes.
			ret[i] = array.get(i).getAsCharacter();
		}

		return ret;
	}

	public final boolean IsAbleToStore(Object value) {
		if (value == null) {
			return false;
		}

		// Only primitive char arrays match; Character[] or String values are not accepted here.
		return char[].class == value.getClass();
	}

	public final void SetValue(Object value, IValueFields context) {
		JsonArray array = new JsonArray();

		for (char v : (char[]) value) {
			array.add(String.valueOf(v));
		}

		context.SetTextValue(array.toString());
	}
}
