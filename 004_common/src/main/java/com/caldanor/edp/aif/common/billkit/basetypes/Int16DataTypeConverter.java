/*
 * Converts Short values to and from the text of an IDataTypeStore under the name "base.int16",
 * storing the decimal form from toString and reading it with Short.parseShort.
 */
package com.caldanor.edp.aif.common.billkit.basetypes;

import com.caldanor.edp.aif.common.billkit.IDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.IDataTypeStore;

import java.lang.reflect.Type;

public class Int16DataTypeConverter implements IDataTypeConverter
{

	public final String GetConverterName()
	{
		return "base.int16";
	}

	public final Object GetDataValue(IDataTypeStore store)
	{
		// Text outside -32768 to 32767 or not a decimal integer throws NumberFormatException.
		return Short.parseShort(store.GetTextValue());
	}

	public final boolean IsAbleToStore(Object dataValue)
	{
		if (dataValue == null)
		{
			return false;
		}
		return Short.class == dataValue.getClass();
	}

	public final void SetDataValue(Object dataValue, IDataTypeStore store)
	{
		store.SetTextValue(dataValue.toString());
	}
	public Type GetDataType() {
		return Short.class;
	}
}
