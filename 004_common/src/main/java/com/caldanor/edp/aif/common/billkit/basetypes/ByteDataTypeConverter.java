/*
 * Converts Byte values to and from the text of an IDataTypeStore under the name "base.byte",
 * storing the decimal form from toString and parsing it back with Byte.parseByte.
 */
package com.caldanor.edp.aif.common.billkit.basetypes;

import com.caldanor.edp.aif.common.billkit.IDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.IDataTypeStore;

import java.lang.reflect.Type;

public class ByteDataTypeConverter implements IDataTypeConverter
{

	public final String GetConverterName()
	{
		return "base.byte";
	}

	public final Object GetDataValue(IDataTypeStore store)
	{
		// Text outside -128 to 127 or not a plain decimal integer throws NumberFormatException.
		return Byte.parseByte(store.GetTextValue());
	}

	public final boolean IsAbleToStore(Object dataValue)
	{
		if (dataValue == null)
		{
			return false;
		}
		return Byte.class == dataValue.getClass();
	}

	public final void SetDataValue(Object dataValue, IDataTypeStore store)
	{
		store.SetTextValue(dataValue.toString());
	}
	public final Type GetDataType(){
		return Byte.class;
	}
}
