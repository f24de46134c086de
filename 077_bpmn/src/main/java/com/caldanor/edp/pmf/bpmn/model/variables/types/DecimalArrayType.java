/*
 * Stores a BigDecimal[] as a JSON array of strings rather than numbers, so each element's digits
 * and scale survive the round trip; {1.50, 2} is written as ["1.50","2"].
 */
package com.caldanor.edp.pmf.bpmn.model.variables.types;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.caldanor.edp.pmf.bpmn.model.variables.IValueFields;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;

import java.io.Serializable;
import java.math.BigDecimal;

@SuppressWarnings({ "serial" })
public class DecimalArrayType implements IVariableType, Serializable
{
	public final String GetTypeName()
	{
		return "bpmn.decimal[]";
	}

	public final Object GetValue(IValueFields context)
	{
		JsonArray array = (JsonArray)new JsonParser().parse(context.GetTextValue());

		BigDecimal[] ret = new BigDecimal[array.size()];
		for (int i = 0; i < array.size(); i++)
		{
			String value = array.get(i).getAsString();

			// The string constructor applied to toString output restores the same unscaled value
			// and scale.
			ret[i] = new BigDecimal(value);
		}

		return ret;
	}

	public final boolean IsAbleToStore(Object value)
	{
		if (value == null)
		{
			return false;
		}

		// Only BigDecimal[] matches exactly; a subclass array or Number[] is not accepted.
		return BigDecimal[].class == value.getClass();
	}

	public final void SetValue(Object value, IValueFields context)
	{
		JsonArray array = new JsonArray();

		for (BigDecimal v : (BigDecimal[])value)
		{
			array.add(v.toString());
		}

		context.SetTextValue(array.toString());
	}
}
