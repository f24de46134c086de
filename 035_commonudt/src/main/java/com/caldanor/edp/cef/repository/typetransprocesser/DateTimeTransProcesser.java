/*
 * Turns a date/time property value into a java.sql.Timestamp column value. It tries known date
 * types in turn and falls back to parsing the value's text, with null in giving null out; one
 * stateless instance is shared.
 */
package com.caldanor.edp.cef.repository.typetransprocesser;

import com.caldanor.edp.cef.api.repository.ITypeTransProcesser;

/**
 * Column value of a date/time property: a java.sql.Timestamp.
 */
public class DateTimeTransProcesser implements ITypeTransProcesser {
	private static final DateTimeTransProcesser instance = new DateTimeTransProcesser();

	public static DateTimeTransProcesser getInstacne() {
		return instance;
	}

	@Override
	public Object transType(Object value, boolean isNull) {
		if (isNull || value == null) {
			return null;
		}
		// Timestamp is tested before Date because it extends Date; returning it as it is keeps its
		// nanoseconds, which rebuilding it from getTime's milliseconds would drop.
		if (value instanceof java.sql.Timestamp) {
			return value;
		}
		if (value instanceof java.util.Date) {
			return new java.sql.Timestamp(((java.util.Date) value).getTime());
		}
		if (value instanceof java.time.LocalDateTime) {
			return java.sql.Timestamp.valueOf((java.time.LocalDateTime) value);
		}
		if (value instanceof java.time.LocalDate) {
			// A LocalDate becomes midnight at the start of that day.
			return java.sql.Timestamp.valueOf(((java.time.LocalDate) value).atStartOfDay());
		}
		if (value instanceof java.time.OffsetDateTime) {
			return java.sql.Timestamp.from(((java.time.OffsetDateTime) value).toInstant());
		}
		// Replacing 'T' with a space lets ISO-style local date-time text match the pattern
		// Timestamp.valueOf requires; text without a time part throws IllegalArgumentException.
		return java.sql.Timestamp.valueOf(value.toString().trim().replace('T', ' '));
	}
}
