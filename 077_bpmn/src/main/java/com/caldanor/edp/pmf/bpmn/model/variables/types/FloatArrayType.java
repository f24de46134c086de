/*
 * Stores a float[] as a JSON array of strings from Float's toString, read back with parseFloat;
 * {0.5f, 3f} becomes ["0.5","3.0"].
 */
package com.caldanor.edp.pmf.bpmn.model.variables.types;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.caldanor.edp.pmf.bpmn.model.variables.IValueFields;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;

import java.io.Serializable;

public class FloatArrayType implements IVariableType, Serializable {
	public final String GetTypeName() {
		return "bpmn.float[]";
	}

	public final Object GetValue(IValueFields context) {
		JsonArray array = (JsonArray) new JsonParser().parse(context.GetTextValue());

		float[] ret = new float[array.size()];
		for (int i = 0; i < array.size(); i++) {
			String value = array.get(i).getAsString();

			// The digits Float.toString writes are enough to tell the value apart from adjacent
			// floats, so parseFloat restores the same value.
			ret[i] = Float.parseFloat(value);
		}

		return ret;
	}

	public final boolean IsAbleToStore(Object value) {
		if (value == null) {
			return false;
		}

		// Only primitive float arrays match; Float[] is not accepted.
		return float[].class == value.getClass();
	}

	public final void SetValue(Object value, IValueFields context) {
		JsonArray array = new JsonArray();

		for (float v : (float[]) value) {
			array.add(new Float(v).toString());
		}

		context.SetTextValue(array.toString());
	}
}
