/*
 * Stores one BigDecimal as its toString text and rebuilds it with the string constructor, keeping
 * scale; for example 2.50 stays 2.50, not 2.5.
 */
package com.caldanor.edp.pmf.bpmn.model.variables.types;

import com.caldanor.edp.pmf.bpmn.model.variables.IValueFields;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;

import java.io.Serializable;
import java.math.BigDecimal;

@SuppressWarnings({ "serial" })
public class DecimalType implements IVariableType, Serializable
{
	public final String GetTypeName()
	{
		return "bpmn.decimal";
	}

	public final Object GetValue(IValueFields context)
	{
		return new BigDecimal(context.GetTextValue());
	}

	public final boolean IsAbleToStore(Object value)
	{
		if (value == null)
		{
			return false;
		}

		// Exact class check, so BigDecimal subclasses and other Number types are not accepted
		// here.
		return BigDecimal.class == value.getClass();
	}

	public final void SetValue(Object value, IValueFields context)
	{
		context.SetTextValue(value.toString());
	}
}
