/*
 * Converts java.util.Date values to and from the text of an IDataTypeStore under the name
 * "base.date", using a 17-digit year-to-millisecond layout. Reading and writing share the same
 * pattern through GetDateFormat, so a value written by SetDataValue parses back in GetDataValue.
 */
package com.caldanor.edp.aif.common.billkit.basetypes;

import com.caldanor.edp.aif.common.billkit.IDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.IDataTypeStore;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateDataTypeConverter implements IDataTypeConverter
{
	public final String GetConverterName()
	{
		return "base.date";
	}

	public final Object GetDataValue(IDataTypeStore store)
	{
		try
		{
			// The checked ParseException is rethrown as an unchecked RuntimeException carrying the
			// original as its cause.
			return GetDateFormat().parse(store.GetTextValue());
		}
		catch (ParseException e)
		{
			throw new RuntimeException(e);
		}

	}

	public final boolean IsAbleToStore(Object dataValue)
	{
		if (dataValue == null)
		{
			return false;
		}
		// The exact-class test rejects subclasses of Date, such as java.sql.Timestamp.
		return Date.class == dataValue.getClass();
	}

	public final void SetDataValue(Object dataValue, IDataTypeStore store)
	{
		store.SetTextValue(GetDateFormat().format((Date) dataValue));
	}
	public Type GetDataType() {
		return Date.class;
	}

	/**
	 * A new formatter per call keeps formatter state unshared between calls; the pattern is
	 * interpreted in the JVM default time zone, so reading and writing must happen under the same
	 * zone to keep the instant.
	 */
	private SimpleDateFormat GetDateFormat()
	{
		return new SimpleDateFormat("yyyyMMddHHmmssSSS");
	}
}
