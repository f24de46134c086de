/*
 * Stores one Short, the type named int16, as decimal text and parses it back with
 * Short.parseShort.
 */
package com.caldanor.edp.pmf.bpmn.model.variables.types;

import com.caldanor.edp.pmf.bpmn.model.variables.IValueFields;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;

import java.io.Serializable;

@SuppressWarnings({ "serial" })
public class Int16Type implements IVariableType, Serializable
{
	public final String GetTypeName()
	{
		return "bpmn.int16";
	}

	public final Object GetValue(IValueFields context)
	{
		return Short.parseShort(context.GetTextValue());
	}

	public final boolean IsAbleToStore(Object value)
	{
		if (value == null)
		{
			return false;
		}

		// Exact class match, so an Integer or Byte holding a small number is not stored as int16.
		return Short.class == value.getClass();
	}

	public final void SetValue(Object value, IValueFields context)
	{
		context.SetTextValue(value.toString());
	}
}
