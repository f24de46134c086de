/*
 * Converts Float values to and from the text of an IDataTypeStore under the name "base.float",
 * storing Float.toString output and reading it with Float.parseFloat.
 */
package com.caldanor.edp.aif.common.billkit.basetypes;

import com.caldanor.edp.aif.common.billkit.IDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.IDataTypeStore;

import java.lang.reflect.Type;

public class FloatDataTypeConverter implements IDataTypeConverter
{

	public final String GetConverterName()
	{
		return "base.float";
	}

	public final Object GetDataValue(IDataTypeStore store)
	{
		return Float.parseFloat(store.GetTextValue());
	}

	public final boolean IsAbleToStore(Object dataValue)
	{
		if (dataValue == null)
		{
			return false;
		}
		// Requires an exact Float, so a Double of the same value is refused and must go through
		// the double converter.
		return Float.class == dataValue.getClass();
	}

	public final void SetDataValue(Object dataValue, IDataTypeStore store)
	{
		store.SetTextValue(dataValue.toString());
	}
	public Type GetDataType() {
		return Float.class;
	}
}
