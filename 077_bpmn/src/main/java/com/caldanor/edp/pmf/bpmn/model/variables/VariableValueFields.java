/*
 * Holds one variable as serialized text plus a type name, converting through the variable types
 * registered in the model context. GetValue resolves the type from the stored name on first use
 * and caches it for later reads.
 */
package com.caldanor.edp.pmf.bpmn.model.variables;

import com.caldanor.edp.pmf.bpmn.model.BpmnModelContext;

public class VariableValueFields implements IValueFields
{
	private IVariableType type;

	private String textValue;
	private String typeName;

	public final Object GetValue()
	{
		if (type == null)
		{
			if (typeName == null)
			{
				// With neither a cached type nor a type name there is nothing to decode, so null
				// is returned.
				return null;
			}

			IVariableTypes variableTypes = BpmnModelContext.GetVariableTypes();

			type = variableTypes.GetVariableType(typeName);
		}

		return type.GetValue(this);
	}

	public final String GetVariableTypeName()
	{
		return typeName;
	}

	public final void SetValue(Object value)
	{
		IVariableTypes variableTypes = BpmnModelContext.GetVariableTypes();

		type = variableTypes.FindVariableType(value);
		typeName = type.GetTypeName();

		// Cleared before the type writes, so text from an earlier value is not left behind.
		textValue = null;
		type.SetValue(value, this);
	}

	public final void SetVariableTypeName(String value)
	{
		typeName = value;
	}

	public final String GetTextValue()
	{
		return textValue;
	}
	public final void SetTextValue(String value)
	{
		textValue = value;
	}
}
