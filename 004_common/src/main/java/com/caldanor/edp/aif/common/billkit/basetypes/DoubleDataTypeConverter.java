/*
 * Converts Double values to and from the text of an IDataTypeStore under the name "base.double",
 * storing Double.toString output and reading it with Double.parseDouble.
 */
package com.caldanor.edp.aif.common.billkit.basetypes;

import com.caldanor.edp.aif.common.billkit.IDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.IDataTypeStore;

import java.lang.reflect.Type;

public class DoubleDataTypeConverter implements IDataTypeConverter
{

	public final String GetConverterName()
	{
		return "base.double";
	}

	public final Object GetDataValue(IDataTypeStore store)
	{
		// parseDouble also accepts "NaN" and "Infinity", which toString produces, so those values
		// round-trip; other non-numeric text throws NumberFormatException.
		return Double.parseDouble(store.GetTextValue());
	}

	public final boolean IsAbleToStore(Object dataValue)
	{
		if (dataValue == null)
		{
			return false;
		}
		return Double.class == dataValue.getClass();
	}

	public final void SetDataValue(Object dataValue, IDataTypeStore store)
	{
		store.SetTextValue(dataValue.toString());
	}
	public Type GetDataType() {
		return Double.class;
	}
}
