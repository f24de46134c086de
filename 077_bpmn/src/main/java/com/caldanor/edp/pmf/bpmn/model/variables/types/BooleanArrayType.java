/*
 * Stores a boolean[] as a JSON array of strings and rebuilds it on read; for example {true, false}
 * is written as ["true","false"].
 */
package com.caldanor.edp.pmf.bpmn.model.variables.types;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.caldanor.edp.pmf.bpmn.model.variables.IValueFields;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;

import java.io.Serializable;

public class BooleanArrayType implements IVariableType, Serializable {
	public final String GetTypeName() {
		return "bpmn.boolean[]";
	}

	public final Object GetValue(IValueFields context) {
		JsonArray array = (JsonArray) new JsonParser().parse(context.GetTextValue());

		boolean[] ret = new boolean[array.size()];
		for (int i = 0; i < array.size(); i++) {
			String value = array.get(i).getAsString();

			// Boolean.parseBoolean ignores case and yields false for any text other than "true".
			ret[i] = Boolean.parseBoolean(value);
		}

		return ret;
	}

	public final boolean IsAbleToStore(Object value) {
		if (value == null) {
			return false;
		}

		// Exact class match, so only primitive boolean arrays qualify; a Boolean[] is not stored
		// by this type.
		return boolean[].class == value.getClass();
	}

	public final void SetValue(Object value, IValueFields context) {
		JsonArray array = new JsonArray();

		for (boolean v : (boolean[]) value) {
			array.add(String.valueOf(v));
		}

		context.SetTextValue(array.toString());
	}
}
