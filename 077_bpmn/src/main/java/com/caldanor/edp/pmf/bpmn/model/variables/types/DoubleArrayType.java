/*
 * Stores a double[] as a JSON array of strings, each produced by Double's toString and read back
 * with parseDouble, so {1.5, 2} becomes ["1.5","2.0"].
 */
package com.caldanor.edp.pmf.bpmn.model.variables.types;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.caldanor.edp.pmf.bpmn.model.variables.IValueFields;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;

import java.io.Serializable;

public class DoubleArrayType implements IVariableType, Serializable {
	public final String GetTypeName() {
		return "bpmn.double[]";
	}

	public final Object GetValue(IValueFields context) {
		JsonArray array = (JsonArray) new JsonParser().parse(context.GetTextValue());

		double[] ret = new double[array.size()];
		for (int i = 0; i < array.size(); i++) {
			String value = array.get(i).getAsString();

			// parseDouble accepts the "NaN" and "Infinity" text that toString writes, so those
			// values also round-trip.
			ret[i] = Double.parseDouble(value);
		}

		return ret;
	}

	public final boolean IsAbleToStore(Object value) {
		if (value == null) {
			return false;
		}

		// Only primitive double arrays match; Double[] is not stored by this type.
		return double[].class == value.getClass();
	}

	public final void SetValue(Object value, IValueFields context) {
		JsonArray array = new JsonArray();

		for (double v : (double[]) value) {
			array.add(new Double(v).toString());
		}

		context.SetTextValue(array.toString());
	}
}
