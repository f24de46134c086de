package com.caldanor.edp.cef.spi.jsonser.entity;

import com.caldanor.edp.cef.api.RefObject;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.util.StdDateFormat;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;

/**
 * One part of the JSON form of entity data and its changes: writes and reads the properties it
 * knows. Readers are called with the parser on the property's value and leave it there.
 */
public abstract class AbstractEntitySerializerItem {
	public abstract void writeEntityBasicInfo(JsonGenerator writer, IEntityData data, SerializerProvider serializer);

	/** False when the property is not this item's. */
	public abstract boolean readEntityBasicInfo(JsonParser reader, DeserializationContext deserializer, IEntityData data, String propName);

	/** False when the property is not this item's. */
	public abstract boolean writeModifyPropertyJson(JsonGenerator writer, String propName, Object value, SerializerProvider serializer);

	/** Sets isPropertys to whether the property is this item's, and propName to its exact name. */
	public abstract Object readModifyPropertyValue(JsonParser reader, DeserializationContext deserializer, RefObject<String> propName,
			RefObject<Boolean> isPropertys);

	/** A date as ISO-8601 text. */
	protected void writeDateTime(JsonGenerator writer, Object value, String propName, SerializerProvider serializer) {
		try {
			writer.writeFieldName(propName);
			if (value == null) {
				writer.writeNull();
			} else {
				writer.writeString(new StdDateFormat().format((Date) value));
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Any other value (an association's values among them) through Jackson. */
	protected void writeAssociation(JsonGenerator writer, Object value, String propName, SerializerProvider serializer) {
		try {
			serializer.defaultSerializeField(propName, value, writer);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	protected String readString(JsonParser reader) {
		try {
			return isNull(reader) ? null : reader.getValueAsString();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	protected Integer readInt(JsonParser reader) {
		try {
			return isNull(reader) ? null : reader.getValueAsInt();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	protected BigDecimal readDecimal(JsonParser reader) {
		try {
			return isNull(reader) ? null : new BigDecimal(reader.getValueAsString());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	protected Boolean readBool(JsonParser reader) {
		try {
			return isNull(reader) ? null : reader.getValueAsBoolean();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	protected Date readDateTime(JsonParser reader) {
		try {
			return isNull(reader) ? null : new StdDateFormat().parse(reader.getValueAsString());
		} catch (IOException | ParseException e) {
			throw new RuntimeException(e);
		}
	}

	protected byte[] readBytes(JsonParser reader) {
		try {
			return isNull(reader) ? null : reader.getBinaryValue();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private static boolean isNull(JsonParser reader) {
		return reader.currentToken() == JsonToken.VALUE_NULL;
	}
}
