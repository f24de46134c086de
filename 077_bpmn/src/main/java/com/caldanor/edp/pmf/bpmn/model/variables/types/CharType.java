/*
 * Stores one Character as a one-character string and reads back its first character.
 */
package com.caldanor.edp.pmf.bpmn.model.variables.types;

import com.caldanor.edp.pmf.bpmn.model.variables.IValueFields;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;

import java.io.Serializable;

@SuppressWarnings({ "serial" })
public class CharType implements IVariableType, Serializable
{
	public final String GetTypeName()
	{
		return "bpmn.char";
	}

	public final Object GetValue(IValueFields context)
	{
		String text = context.GetTextValue();
		// Null or empty text gives null instead of throwing, so an unset text field reads as no
		// value.
		if (text == null || text.isEmpty())
		{
			return null;
		}
		// Only the first character is used; any further text is ignored.
		return Character.valueOf(text.charAt(0));
	}

	public final boolean IsAbleToStore(Object value)
	{
		if (value == null)
		{
			return false;
		}

		return Character.class == value.getClass();
	}

	public final void SetValue(Object value, IValueFields context)
	{
		context.SetTextValue(value.toString());
	}
}
