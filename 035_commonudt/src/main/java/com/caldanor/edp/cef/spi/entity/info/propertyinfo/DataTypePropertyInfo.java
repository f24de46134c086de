/*
 * Holds the fixed metadata of one property and converts its values to and from JSON. How a value
 * is written and read depends on fieldType: strings and text are written as text, dates and
 * date-times through date formats, and binaries as base64. Other types are handed to Jackson's
 * default serializer. Read accepts what write produces for strings, text, dates, date-times and
 * binaries, and also reads integers, decimals and booleans. It rejects every other field type.
 * writeChange and readChange use the same path for change sets.
 */
package com.caldanor.edp.cef.spi.entity.info.propertyinfo;

import com.caldanor.edp.cef.api.manager.serialize.CefSerializeContext;
import com.caldanor.edp.cef.entity.entity.FieldType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.util.StdDateFormat;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Resource information of one property of a data type: name, display key, checks, DB shape and
 * what it holds.
 */
public class DataTypePropertyInfo {
	private final String propertyName;
	private final String displayValueKey;
	private final boolean required;
	private final boolean enableRtrim;
	private final int length;
	private final int precision;
	private final FieldType fieldType;
	private final ObjectType objectType;
	/**
	 * CefEntityResInfoImpl tells associations and enumerations apart by this object's class, not
	 * by objectType.
	 */
	private final BasePropertyInfo objectInfo;
	private final Object defaultValue;
	private final boolean isMultiLaguange;
	private final boolean bigNumber;

	/**
	 * The shorter constructors set isMultiLaguange and bigNumber to false.
	 */
	public DataTypePropertyInfo(String propertyName, String displayValueKey, boolean required, boolean enableRtrim, int length,
			int precision, FieldType fieldType, ObjectType objectType, BasePropertyInfo objectInfo, Object defaultValue) {
		this(propertyName, displayValueKey, required, enableRtrim, length, precision, fieldType, objectType, objectInfo, defaultValue, false);
	}

	public DataTypePropertyInfo(String propertyName, String displayValueKey, boolean required, boolean enableRtrim, int length,
			int precision, FieldType fieldType, ObjectType objectType, BasePropertyInfo objectInfo, Object defaultValue,
			boolean isMultiLaguange) {
		this(propertyName, displayValueKey, required, enableRtrim, length, precision, fieldType, objectType, objectInfo, defaultValue,
				isMultiLaguange, false);
	}

	public DataTypePropertyInfo(String propertyName, String displayValueKey, boolean required, boolean enableRtrim, int length,
			int precision, FieldType fieldType, ObjectType objectType, BasePropertyInfo objectInfo, Object defaultValue,
			boolean isMultiLaguange, boolean bigNumber) {
		this.propertyName = propertyName;
		this.displayValueKey = displayValueKey;
		this.required = required;
		this.enableRtrim = enableRtrim;
		this.length = length;
		this.precision = precision;
		this.fieldType = fieldType;
		this.objectType = objectType;
		this.objectInfo = objectInfo;
		this.defaultValue = defaultValue;
		this.isMultiLaguange = isMultiLaguange;
		this.bigNumber = bigNumber;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public String getDisplayValueKey() {
		return displayValueKey;
	}

	public boolean getRequired() {
		return required;
	}

	public boolean getEnableRtrim() {
		return enableRtrim;
	}

	public int getLength() {
		return length;
	}

	public int getPrecision() {
		return precision;
	}

	public FieldType getFieldType() {
		return fieldType;
	}

	public ObjectType getObjectType() {
		return objectType;
	}

	public BasePropertyInfo getObjectInfo() {
		return objectInfo;
	}

	public Object getDefaultValue() {
		return defaultValue;
	}

	public boolean getIsMultiLaguange() {
		return isMultiLaguange;
	}

	public boolean getBigNumber() {
		return bigNumber;
	}

	/**
	 * Writes a value of this property as JSON: dates as "yyyy-MM-dd", date-times as "yyyy-MM-dd
	 * HH:mm:ss" or, with the standard time format, ISO 8601; values of other types as Jackson writes
	 * them.
	 */
	public void write(JsonGenerator writer, Object value, SerializerProvider serializer, CefSerializeContext serContext) {
		// IOException is rethrown unchecked, so callers need no throws clause.
		try {
			// Null is handled before the switch, so the casts below never see null.
			if (value == null) {
				writer.writeNull();
				return;
			}
			switch (fieldType) {
				case String:
				case Text:
					writer.writeString(value.toString());
					break;
				case Date:
					// A new formatter is built on each call because SimpleDateFormat instances are
					// not thread-safe. The value must be a java.util.Date or the cast throws
					// ClassCastException. Any time of day is dropped, so reading the value back
					// gives midnight.
					writer.writeString(new SimpleDateFormat("yyyy-MM-dd").format((Date) value));
					break;
				case DateTime:
					// Without a serialize context the plain pattern is used. The ISO 8601 form
					// contains a 'T', which read uses to tell the two forms apart.
					writer.writeString(serContext != null && serContext.getEnableStdTimeFormat()
							? new StdDateFormat().format((Date) value) : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value));
					break;
				case Binary:
					// Jackson writes the bytes as base64 text.
					writer.writeBinary((byte[]) value);
					break;
				default:
					// Integers, decimals, booleans and any other types go to the provider's
					// default serializer.
					serializer.defaultSerializeValue(value, writer);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Reads a value of this property as write wrote it; date-times in either format. */
	public Object read(JsonParser reader, DeserializationContext serializer, CefSerializeContext serContext) {
		try {
			// The parser must already be positioned on the value's token; read does not advance
			// it.
			if (reader.currentToken() == JsonToken.VALUE_NULL) {
				return null;
			}
			switch (fieldType) {
				case String:
				case Text:
					return reader.getValueAsString();
				case Integer:
					// Jackson's getValueAsInt returns 0 for a token it cannot convert, and
					// getValueAsBoolean below returns false in the same case.
					return reader.getValueAsInt();
				case Decimal:
					// Reading through text keeps the written digits, so 1.10 comes back with scale
					// 2.
					return new BigDecimal(reader.getValueAsString());
				case Boolean:
					return reader.getValueAsBoolean();
				case Date:
					return new SimpleDateFormat("yyyy-MM-dd").parse(reader.getValueAsString());
				case DateTime:
					String text = reader.getValueAsString();
					// Text with a 'T' came from the ISO form; the plain form uses a space, as in
					// "yyyy-MM-dd HH:mm:ss".
					return text.contains("T") ? new StdDateFormat().parse(text) : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
				case Binary:
					return reader.getBinaryValue();
				default:
					// Field types that write passes to the default serializer, other than Integer,
					// Decimal and Boolean, cannot be read back and throw here.
					throw new UnsupportedOperationException("无法读取" + fieldType + "类型的属性" + propertyName);
			}
		} catch (IOException | ParseException e) {
			// Both read and parse failures are rethrown unchecked with the property name in the
			// message.
			throw new RuntimeException("属性" + propertyName + "的值无法读取", e);
		}
	}

	/** Writes the changed value of this property in a change set, as write does. */
	public void writeChange(JsonGenerator writer, Object value, SerializerProvider serializer, CefSerializeContext serContext) {
		write(writer, value, serializer, serContext);
	}

	/** Reads the changed value of this property from a change set, as read does. */
	public Object readChange(JsonParser reader, DeserializationContext serializer, CefSerializeContext serContext) {
		return read(reader, serializer, serContext);
	}
}
