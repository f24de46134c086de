/*
 * Supplies the single default property serializer. Reading accepts only the kind "DefaultProperty"
 * and throws a RuntimeException for any other kind. Writing returns a new
 * DefaultPropertySerializer for every property without inspecting it.
 */
package com.caldanor.edp.caf.cef.schema.base.serializer.impl;

import com.caldanor.edp.caf.cef.schema.base.element.serializer.PropertyDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.PropertySerializer;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.impl.DefaultPropertySerializer;
import com.caldanor.edp.caf.cef.schema.base.serializer.PropertySerializerFactory;
import com.caldanor.edp.caf.cef.schema.element.Property;

import java.text.MessageFormat;

public class DefaultPropertySerializerFactory implements PropertySerializerFactory {
	@Override
	public PropertyDeSerializer getDeSerializer(String kind) {
		// A null kind makes this switch throw a NullPointerException instead of the
		// RuntimeException below.
		switch (kind) {
			case "DefaultProperty":
				return new DefaultPropertySerializer();
			default:
				throw new RuntimeException(MessageFormat.format("{0}未匹配到正确的序列化器!", kind));
		}
	}

	@Override
	public PropertySerializer getSerializer(Property parameter) {
		return new DefaultPropertySerializer();
	}
}
