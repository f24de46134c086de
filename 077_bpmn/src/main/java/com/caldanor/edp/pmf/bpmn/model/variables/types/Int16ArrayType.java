/*
 * Stores a short[] as a JSON array of decimal strings and parses each back with Short.parseShort;
 * {-1, 300} becomes ["-1","300"].
 */
package com.caldanor.edp.pmf.bpmn.model.variables.types;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.caldanor.edp.pmf.bpmn.model.variables.IValueFields;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;

import java.io.Serializable;

public class Int16ArrayType implements IVariableType, Serializable {
	public final String GetTypeName() {
		return "bpmn.int16[]";
	}

	public final Object GetValue(IValueFields context) {
		JsonArray array = (JsonArray) new JsonParser().parse(context.GetTextValue());

		short[] ret = new short[array.size()];
		for (int i = 0; i < array.size(); i++) {
			String value = array.get(i).getAsString();

			// Text outside -32768 to 32767 makes parseShort throw NumberFormatException, which
			// aborts the whole array read.
			ret[i] = Short.parseShort(value);
		}

		return ret;
	}

	public final boolean IsAbleToStore(Object value) {
		if (value == null) {
			return false;
		}

		// Only primitive short arrays match; Short[] and int[] are not accepted here.
		return short[].class == value.getClass();
	}

	public final void SetValue(Object value, IValueFields context) {
		JsonArray array = new JsonArray();

		for (short v : (short[]) value) {
			array.add(String.valueOf(v));
		}

		context.SetTextValue(array.toString());
	}
}
