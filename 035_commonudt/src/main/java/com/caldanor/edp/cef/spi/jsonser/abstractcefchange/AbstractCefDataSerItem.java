/*
 * Abstract contract for one part of the JSON form of data: one method writes the basic info of
 * data, one writes a single changed property, and one reads a property back into data.
 */
package com.caldanor.edp.cef.spi.jsonser.abstractcefchange;

import com.caldanor.edp.cef.entity.entity.ICefData;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.SerializerProvider;

/**
 * One part of the JSON form of data: writes and reads its properties.
 */
public abstract class AbstractCefDataSerItem {
	public abstract void writeEntityBasicInfo(JsonGenerator writer, ICefData data, SerializerProvider serializer);

	/**
	 * Takes one property as a name and a value, rather than the whole data as writeEntityBasicInfo
	 * does.
	 */
	public abstract boolean writeModifyPropertyJson(JsonGenerator writer, String name, Object value, SerializerProvider serializer);

	/**
	 * Fills an existing data instance given by the caller instead of returning a new one; the
	 * property name comes apart from the reader.
	 */
	public abstract boolean readEntityBasicInfo(JsonParser reader, DeserializationContext deserializer, ICefData data, String propName);
}
