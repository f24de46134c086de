/*
 * Converts BigDecimal values to and from the text of an IDataTypeStore under the name
 * "base.decimal", using BigDecimal's own string form in both directions.
 */
package com.caldanor.edp.aif.common.billkit.basetypes;

import com.caldanor.edp.aif.common.billkit.IDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.IDataTypeStore;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class DecimalDataTypeConverter implements IDataTypeConverter
{

	public final String GetConverterName()
	{
		return "base.decimal";
	}

	public final Object GetDataValue(IDataTypeStore store)
	{
		// Malformed text throws NumberFormatException.
		return new BigDecimal(store.GetTextValue());
	}

	public final boolean IsAbleToStore(Object dataValue)
	{
		if (dataValue == null)
		{
			return false;
		}
		return BigDecimal.class == dataValue.getClass();
	}

	public final void SetDataValue(Object dataValue, IDataTypeStore store)
	{
		// toString may use exponent notation, which the BigDecimal constructor reads back with the
		// same unscaled value and scale, so "1E+3" returns as 1E+3 rather than 1000.
		store.SetTextValue(dataValue.toString());
	}
	public Type GetDataType() {
		return BigDecimal.class;
	}
}
