/*
 * Converts String values to and from the text of an IDataTypeStore under the name "base.string",
 * passing the text through unchanged in both directions.
 */
package com.caldanor.edp.aif.common.billkit.basetypes;

import com.caldanor.edp.aif.common.billkit.IDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.IDataTypeStore;

import java.lang.reflect.Type;

public class StringDataTypeConverter implements IDataTypeConverter
{

	public final String GetConverterName()
	{
		return "base.string";
	}

	public final Object GetDataValue(IDataTypeStore store)
	{
		// Whatever the store holds is returned as is, including empty text.
		return store.GetTextValue();
	}

	public final boolean IsAbleToStore(Object dataValue)
	{
		if (dataValue == null)
		{
			return false;
		}
		// Only an exact String matches, so other CharSequence types such as StringBuilder are
		// refused.
		return String.class == dataValue.getClass();
	}

	public final void SetDataValue(Object dataValue, IDataTypeStore store)
	{
		store.SetTextValue(dataValue.toString());
	}

	public Type GetDataType() {
		return String.class;
	}
}
