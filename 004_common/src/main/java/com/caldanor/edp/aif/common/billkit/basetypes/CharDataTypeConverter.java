/*
 * Converts Character values to and from the text of an IDataTypeStore under the name "base.char",
 * storing the single character as a one-character string.
 */
package com.caldanor.edp.aif.common.billkit.basetypes;

import com.caldanor.edp.aif.common.billkit.IDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.IDataTypeStore;

import java.lang.reflect.Type;

public class CharDataTypeConverter implements IDataTypeConverter
{

	public final String GetConverterName()
	{
		return "base.char";
	}

	public final Object GetDataValue(IDataTypeStore store)
	{
		// Only the first character is read, so any extra text is ignored; empty text throws
		// StringIndexOutOfBoundsException.
		return store.GetTextValue().charAt(0);
	}

	public final boolean IsAbleToStore(Object dataValue)
	{
		if (dataValue == null)
		{
			return false;
		}
		// Requires an exact Character, so a one-character String is not accepted here.
		return Character.class == dataValue.getClass();
	}

	public final void SetDataValue(Object dataValue, IDataTypeStore store)
	{
		store.SetTextValue(dataValue.toString());
	}
	public Type GetDataType() {
		return Character.class;
	}
}
