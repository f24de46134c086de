/*
 * Stores an OffsetDateTime[] as a JSON array of strings, converting each element with the same
 * BpmnModelJsonHelper routines that the single date-time type uses, so both share one text format
 * per element.
 */
package com.caldanor.edp.pmf.bpmn.model.variables.types;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;
import com.caldanor.edp.pmf.bpmn.model.variables.IValueFields;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;

import java.io.Serializable;
import java.time.OffsetDateTime;

@SuppressWarnings("serial")
public class DateTimeArrayType implements IVariableType, Serializable {
	public final String GetTypeName() {
		return "bpmn.datetime[]";
	}

	public final Object GetValue(IValueFields context) {
		JsonArray array = (JsonArray) new JsonParser().parse(context.GetTextValue());

		OffsetDateTime[] ret = new OffsetDateTime[array.size()];
		for (int i = 0; i < array.size(); i++) {
			String value = array.get(i).getAsString();

			// Each element is read as a string and handed to DateTimeFromString; array order is
			// kept, so index i of the text becomes index i of the result.
			ret[i] = BpmnModelJsonHelper.DateTimeFromString(value);
		}

		return ret;
	}

	public final boolean IsAbleToStore(Object value) {
		if (value == null) {
			return false;
		}

		return OffsetDateTime[].class == value.getClass();
	}

	public final void SetValue(Object value, IValueFields context) {
		JsonArray array = new JsonArray();

		for (OffsetDateTime v : (OffsetDateTime[]) value) {
			array.add(BpmnModelJsonHelper.DateTimeToString(v));
		}

		context.SetTextValue(array.toString());
	}
}
