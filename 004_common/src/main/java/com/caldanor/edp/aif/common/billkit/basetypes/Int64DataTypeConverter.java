/*
 * Converts Long values to and from the text of an IDataTypeStore under the name "base.int64",
 * storing the decimal form from toString and reading it with Long.parseLong.
 */
package com.caldanor.edp.aif.common.billkit.basetypes;

import com.caldanor.edp.aif.common.billkit.IDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.IDataTypeStore;

import java.lang.reflect.Type;

public class Int64DataTypeConverter implements IDataTypeConverter
{

	public final String GetConverterName()
	{
		return "base.int64";
	}

	public final Object GetDataValue(IDataTypeStore store)
	{
		// Text outside the 64-bit signed range or not a decimal integer throws
		// NumberFormatException.
		return Long.parseLong(store.GetTextValue());
	}

	public final boolean IsAbleToStore(Object dataValue)
	{
		if (dataValue == null)
		{
			return false;
		}
		return Long.class == dataValue.getClass();
	}

	public final void SetDataValue(Object dataValue, IDataTypeStore store)
	{
		store.SetTextValue(dataValue.toString());
	}

	public Type GetDataType() {
		return Long.class;
	}
}
