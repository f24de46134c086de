/*
 * Converts OffsetDateTime values to and from the text of an IDataTypeStore under the name
 * "base.datetime", always as UTC digits in a 17-character year-to-millisecond layout. Writing
 * normalises the value to UTC and checks it against the MIN and MAX bounds; reading parses the
 * digits and reattaches a UTC offset, so the original offset is not kept, only the instant.
 */
package com.caldanor.edp.aif.common.billkit.basetypes;

import com.caldanor.edp.aif.common.billkit.IDataTypeConverter;
import com.caldanor.edp.aif.common.billkit.IDataTypeStore;

import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public class DateTimeDataTypeConverter implements IDataTypeConverter
{

	/**
	 * Inclusive bounds checked only when writing; reading applies no range check.
	 */
	public static final OffsetDateTime MIN_OFFSETDATETIME = OffsetDateTime.parse("0001-01-01T12:00:00.000Z", DateTimeFormatter.ISO_OFFSET_DATE_TIME);
	public static final OffsetDateTime MAX_OFFSETDATETIME = OffsetDateTime.parse("9999-12-31T23:59:59.000Z", DateTimeFormatter.ISO_OFFSET_DATE_TIME);

	public final String GetConverterName()
	{
		return "base.datetime";
	}

	public final Object GetDataValue(IDataTypeStore store)
	{
		return DateTimeFromString(store.GetTextValue());
	}

	public final boolean IsAbleToStore(Object dataValue)
	{
		if (dataValue == null)
		{
			return false;
		}
		return OffsetDateTime.class == dataValue.getClass();
	}

	public final void SetDataValue(Object dataValue, IDataTypeStore store)
	{
		store.SetTextValue(DateTimeToString((OffsetDateTime) dataValue));
	}
	public Type GetDataType() {
		return OffsetDateTime.class;
	}


	private OffsetDateTime DateTimeFromString(String str)
	{
		if (str == null)
		{
			throw new RuntimeException("str is null");
		}
		StringBuilder sb = new StringBuilder(str);
		// Index 14 falls between the seconds and the milliseconds, turning 17 digits into the
		// "yyyyMMddHHmmss.SSS" form the parser below expects; text shorter than 14 characters
		// makes insert throw.
		sb.insert(14, ".");
		LocalDateTime local = LocalDateTime.parse(sb.toString(), DateTimeFormatter.ofPattern("yyyyMMddHHmmss.SSS"));
		// The parsed clock time is taken as UTC, matching the normalisation in DateTimeToString.
		return OffsetDateTime.of(local, ZoneOffset.UTC);
	}

	private String DateTimeToString(OffsetDateTime dt)
	{
		if (dt == null)
		{
			throw new RuntimeException("dt is null");
		}
		// compareTo orders by instant first, so values at any offset are checked on the same
		// timeline.
		if (dt.compareTo(MIN_OFFSETDATETIME) < 0 || dt.compareTo(MAX_OFFSETDATETIME) > 0)
		{
			// The message names the rejected value in ISO offset form together with the supported
			// range.
			throw new UnsupportedOperationException(String.format("给定的日期时间值 %1$s 超出支持范围（0001-01-01T12:00:00.000Z - 9999-12-31T23:59:59.000Z）", dt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)));
		}
		else
		{
			// Without this shift the local clock digits would be stored and then read back as UTC;
			// 10:00 at +08:00 is written as 02:00 UTC digits.
			dt = dt.withOffsetSameInstant(ZoneOffset.UTC);

			return dt.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS"));
		}

	}

}
