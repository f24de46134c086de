/*
 * Stores a byte[] as standard Base64 text and decodes it back on read; for example the bytes {1,
 * 2, 3} are written as AQID.
 */
package com.caldanor.edp.pmf.bpmn.model.variables.types;

import com.caldanor.edp.pmf.bpmn.model.variables.IValueFields;
import com.caldanor.edp.pmf.bpmn.model.variables.IVariableType;

import java.io.Serializable;
import java.util.Base64;

@SuppressWarnings({ "serial" })
public class ByteArrayType implements IVariableType, Serializable
{
	public String GetTypeName()
	{
		return "bpmn.byte[]";
	}
	public Object GetValue(IValueFields context)
	{
		byte [] bytes = Base64.getDecoder().decode(context.GetTextValue());
		return bytes;
	}
	public boolean IsAbleToStore(Object value)
	{
		if (value == null)
		{
			return false;
		}
		// Exact class match: only primitive byte arrays qualify, not Byte[].
		return byte[].class == value.getClass();
	}
	public void SetValue(Object value, IValueFields context)
	{
		context.SetTextValue(Base64.getEncoder().encodeToString((byte[])value));
	}
}
