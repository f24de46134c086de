/*
 * Stores one Byte as its decimal text and parses it back with Byte.parseByte; "-5" reads back as
 * -5.
 */
package com.caldanor.edp.pmf.bpmn.model.variables.types;

import com.caldanor.edp.pmf.bpmn.model.variables.IValueFields;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;

import java.io.Serializable;

@SuppressWarnings({ "serial" })
public class ByteType implements IVariableType, Serializable
{
	public final String GetTypeName()
	{
		return "bpmn.byte";
	}

	public final Object GetValue(IValueFields context)
	{
		// Text outside -128 to 127, or not a number, makes parseByte throw NumberFormatException.
		return Byte.parseByte(context.GetTextValue());
	}

	public final boolean IsAbleToStore(Object value)
	{
		if (value == null)
		{
			return false;
		}

		return Byte.class == value.getClass();
	}

	public final void SetValue(Object value, IValueFields context)
	{
		context.SetTextValue(value.toString());
	}
}
