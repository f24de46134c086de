/*
 * Serializes the properties that the node's type info declares. Each value's JSON form is
 * delegated to its DataTypePropertyInfo: write and read for full data, writeChange and readChange
 * for change sets. Names are written camel-cased through writeField and found again by
 * findProperty. Its case-insensitive match lets a JSON name such as orderCode reach the property
 * OrderCode.
 */
package com.caldanor.edp.cef.spi.jsonser.builtinimpls;

import com.caldanor.edp.cef.api.RefObject;
import com.caldanor.edp.cef.entity.entity.IEntityData;
import com.caldanor.edp.cef.spi.entity.info.propertyinfo.DataTypePropertyInfo;
import com.caldanor.edp.cef.spi.entity.resourceInfo.builinImpls.CefEntityResInfoImpl;
import com.caldanor.edp.cef.spi.jsonser.base.StringUtils;
import com.caldanor.edp.cef.spi.jsonser.entity.AbstractEntitySerializerItem;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

/**
 * Writes and reads the properties that a node's resource information declares, under their
 * camel-cased names; names are matched ignoring case.
 */
public class CefEntityDataSerializerItem extends AbstractEntitySerializerItem {
	private final CefEntityResInfoImpl resourceInfo;

	public CefEntityDataSerializerItem(CefEntityResInfoImpl resourceInfo) {
		this.resourceInfo = resourceInfo;
	}

	private DataTypePropertyInfo findProperty(String propName) {
		// This is a linear scan over all declared properties on every call, and the first
		// case-insensitive match wins.
		for (DataTypePropertyInfo info : resourceInfo.getEntityTypeInfo().getPropertyInfos().values()) {
			if (info.getPropertyName().equalsIgnoreCase(propName)) {
				return info;
			}
		}
		return null;
	}

	@Override
	public void writeEntityBasicInfo(JsonGenerator writer, IEntityData data, SerializerProvider serializer) {
		// Every declared property is written, null values included, in the iteration order of the
		// property map.
		for (DataTypePropertyInfo info : resourceInfo.getEntityTypeInfo().getPropertyInfos().values()) {
			writeField(writer, info.getPropertyName());
			info.write(writer, data.getValue(info.getPropertyName()), serializer, null);
		}
	}

	@Override
	public boolean readEntityBasicInfo(JsonParser reader, DeserializationContext deserializer, IEntityData data, String propName) {
		DataTypePropertyInfo info = findProperty(propName);
		if (info == null) {
			return false;
		}
		data.setValue(info.getPropertyName(), info.read(reader, deserializer, null));
		return true;
	}

	@Override
	public boolean writeModifyPropertyJson(JsonGenerator writer, String propName, Object value, SerializerProvider serializer) {
		DataTypePropertyInfo info = findProperty(propName);
		if (info == null) {
			return false;
		}
		writeField(writer, info.getPropertyName());
		info.writeChange(writer, value, serializer, null);
		return true;
	}

	@Override
	public Object readModifyPropertyValue(JsonParser reader, DeserializationContext deserializer, RefObject<String> propName,
										  RefObject<Boolean> isPropertys) {
		DataTypePropertyInfo info = findProperty(propName.argvalue);
		isPropertys.argvalue = info != null;
		if (info == null) {
			return null;
		}
		// The caller receives the declared spelling, not the JSON one, so later setValue calls use
		// the exact name.
		propName.argvalue = info.getPropertyName();
		return info.readChange(reader, deserializer, null);
	}

	private static void writeField(JsonGenerator writer, String propName) {
		try {
			writer.writeFieldName(StringUtils.toCamelCase(propName));
		} catch (IOException e) {
			// The IOException is wrapped in an unchecked exception because the overridden
			// signatures declare no checked exceptions.
			throw new RuntimeException(e);
		}
	}
}
