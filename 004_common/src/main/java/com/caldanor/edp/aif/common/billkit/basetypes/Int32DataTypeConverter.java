/*
 * Converts Integer values to and from the text of an IDataTypeStore under the name "base.int32",
 * storing the decimal form from toString and reading it with Integer.parseInt.
 */
package com.caldanor.edp.aif.common.billkit.basetypes;

import com.caldanor.edp.aif.common.billkit.IDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.IDataTypeStore;

import java.lang.reflect.Type;

public class Int32DataTypeConverter implements IDataTypeConverter
{

	public final String GetConverterName()
	{
		return "base.int32";
	}

	public final Object GetDataValue(IDataTypeStore store)
	{
		// Text outside the 32-bit signed range or not a decimal integer throws
		// NumberFormatException.
		return Integer.parseInt(store.GetTextValue());
	}

	public final boolean IsAbleToStore(Object dataValue)
	{
		if (dataValue == null)
		{
			return false;
		}
		return Integer.class == dataValue.getClass();
	}

	public final void SetDataValue(Object dataValue, IDataTypeStore store)
	{
		store.SetTextValue(dataValue.toString());
	}

	public Type GetDataType() {
		return Integer.class;
	}
}
