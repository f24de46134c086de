/*
 * Converts Boolean values to and from the text of an IDataTypeStore under the converter name
 * "base.boolean", writing with toString and reading with Boolean.parseBoolean.
 */
package com.caldanor.edp.aif.common.billkit.basetypes;

import com.caldanor.edp.aif.common.billkit.IDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.IDataTypeStore;

import java.lang.reflect.Type;

public class BooleanDataTypeConverter implements IDataTypeConverter
{

	public final String GetConverterName()
	{
		return "base.boolean";
	}

	public final Object GetDataValue(IDataTypeStore store)
	{
		// Only "true", in any letter case, reads back as true; any other text, including null,
		// yields false rather than an error.
		return Boolean.parseBoolean(store.GetTextValue());
	}

	public final boolean IsAbleToStore(Object dataValue)
	{
		if (dataValue == null)
		{
			return false;
		}
		return Boolean.class == dataValue.getClass();
	}

	public final void SetDataValue(Object dataValue, IDataTypeStore store)
	{
		// Expects a value that IsAbleToStore accepted, since a null value fails on toString.
		store.SetTextValue(dataValue.toString());
	}
	public final Type GetDataType(){
		return Boolean.class;
	}
}
