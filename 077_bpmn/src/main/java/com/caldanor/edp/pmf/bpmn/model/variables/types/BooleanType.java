/*
 * Stores a single Boolean as the text of its toString, "true" or "false", and parses it back.
 */
package com.caldanor.edp.pmf.bpmn.model.variables.types;

import com.caldanor.edp.pmf.bpmn.model.variables.IValueFields;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;

import java.io.Serializable;

@SuppressWarnings({ "serial" })
public class BooleanType implements IVariableType, Serializable
{
	public final String GetTypeName()
	{
		return "bpmn.boolean";
	}

	public final Object GetValue(IValueFields context)
	{
		// Missing or unrecognised text reads back as false rather than failing, since parseBoolean
		// returns false for null.
		return Boolean.parseBoolean(context.GetTextValue());
	}

	public final boolean IsAbleToStore(Object value)
	{
		if (value == null)
		{
			return false;
		}

		return Boolean.class == value.getClass();
	}

	public final void SetValue(Object value, IValueFields context)
	{
		context.SetTextValue(value.toString());
	}
}
