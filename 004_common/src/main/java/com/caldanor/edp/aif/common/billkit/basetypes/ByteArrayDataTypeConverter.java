/*
 * Converts byte arrays to and from the text of an IDataTypeStore under the name "base.byte[]",
 * storing them as standard Base64 so arbitrary binary survives a text-only store.
 */
package com.caldanor.edp.aif.common.billkit.basetypes;

import com.caldanor.edp.aif.common.billkit.IDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.IDataTypeStore;

import java.lang.reflect.Type;
import java.util.Base64;

public class ByteArrayDataTypeConverter implements IDataTypeConverter
{

	public final String GetConverterName()
	{
		return "base.byte[]";
	}

	public final Object GetDataValue(IDataTypeStore store)
	{
		// Text that is not valid Base64 makes the decoder throw IllegalArgumentException.
		return Base64.getDecoder().decode(store.GetTextValue());
	}

	public final boolean IsAbleToStore(Object dataValue)
	{
		if (dataValue == null)
		{
			return false;
		}
		// Only a plain byte[] matches; other array types such as Byte[] or int[] are rejected.
		return byte[].class == dataValue.getClass();
	}

	public final void SetDataValue(Object dataValue, IDataTypeStore store)
	{
		// Every 3 input bytes become 4 characters, with "=" padding on a short last group, so a
		// 5-byte array is stored as 8 characters.
		String text = Base64.getEncoder().encodeToString((byte[]) dataValue);
		store.SetTextValue(text);
	}

	public final Type GetDataType()
	{
		return byte[].class;
	}
}
