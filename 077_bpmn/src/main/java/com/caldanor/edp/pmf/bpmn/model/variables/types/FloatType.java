/*
 * Stores one Float as its toString text and parses it back with Float.parseFloat; 1.25f is written
 * as "1.25".
 */
package com.caldanor.edp.pmf.bpmn.model.variables.types;

import com.caldanor.edp.pmf.bpmn.model.variables.IValueFields;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;

import java.io.Serializable;

public class FloatType implements IVariableType, Serializable
{
	public final String GetTypeName()
	{
		return "bpmn.float";
	}

	public final Object GetValue(IValueFields context)
	{
		return Float.parseFloat(context.GetTextValue());
	}

	public final boolean IsAbleToStore(Object value)
	{
		if (value == null)
		{
			return false;
		}

		// Exact class match: a Double holding the same number is not stored by this type.
		return Float.class == value.getClass();
	}

	public final void SetValue(Object value, IValueFields context)
	{
		context.SetTextValue(value.toString());
	}
}
