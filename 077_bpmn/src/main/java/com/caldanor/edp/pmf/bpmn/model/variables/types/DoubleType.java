/*
 * Stores one Double as its toString text and parses it back with Double.parseDouble; 0.1 is
 * written as "0.1".
 */
package com.caldanor.edp.pmf.bpmn.model.variables.types;

import com.caldanor.edp.pmf.bpmn.model.variables.IValueFields;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;

import java.io.Serializable;

public class DoubleType implements IVariableType, Serializable
{
	public final String GetTypeName()
	{
		return "bpmn.double";
	}

	public final Object GetValue(IValueFields context)
	{
		// Null text makes parseDouble throw NullPointerException; malformed text throws
		// NumberFormatException.
		return Double.parseDouble(context.GetTextValue());
	}

	public final boolean IsAbleToStore(Object value)
	{
		if (value == null)
		{
			return false;
		}

		return Double.class == value.getClass();
	}

	public final void SetValue(Object value, IValueFields context)
	{
		context.SetTextValue(value.toString());
	}
}
