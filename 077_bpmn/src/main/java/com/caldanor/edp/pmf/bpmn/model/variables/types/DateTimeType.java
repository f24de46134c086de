/*
 * Stores one OffsetDateTime as text through BpmnModelJsonHelper and parses it back the same way,
 * so the format is whatever that helper writes.
 */
package com.caldanor.edp.pmf.bpmn.model.variables.types;

import com.caldanor.edp.pmf.bpmn.model.BpmnModelJsonHelper;
import com.caldanor.edp.pmf.bpmn.model.variables.IValueFields;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;

import java.io.Serializable;
import java.time.OffsetDateTime;

@SuppressWarnings({ "serial" })
public class DateTimeType implements IVariableType, Serializable
{
	public final String GetTypeName()
	{
		return "bpmn.datetime";
	}

	public final Object GetValue(IValueFields context)
	{
		return BpmnModelJsonHelper.DateTimeFromString(context.GetTextValue());
	}

	public final boolean IsAbleToStore(Object value)
	{
		if (value == null)
		{
			return false;
		}
		// Exact class match: only OffsetDateTime qualifies, so other date-time classes such as
		// LocalDateTime or ZonedDateTime are not accepted here.
		return OffsetDateTime.class == value.getClass();
	}

	public final void SetValue(Object value, IValueFields context)
	{
		context.SetTextValue(BpmnModelJsonHelper.DateTimeToString((OffsetDateTime)value));
	}
}
