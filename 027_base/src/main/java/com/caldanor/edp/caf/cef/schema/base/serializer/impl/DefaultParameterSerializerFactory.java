/*
 * Supplies the single default parameter serializer. Reading accepts only the kind
 * "DefaultParameter" and throws a RuntimeException for any other kind. Writing returns a new
 * DefaultParameterSerializer for every parameter without inspecting it.
 */
package com.caldanor.edp.caf.cef.schema.base.serializer.impl;

import com.caldanor.edp.caf.cef.schema.base.element.serializer.ParameterDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.ParameterSerializer;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.impl.DefaultParameterSerializer;
import com.caldanor.edp.caf.cef.schema.base.serializer.ParameterSerializerFactory;
import com.caldanor.edp.caf.cef.schema.element.Parameter;

import java.text.MessageFormat;

public class DefaultParameterSerializerFactory implements ParameterSerializerFactory {
	@Override
	public ParameterDeSerializer getDeSerializer(String kind) {
		// A null kind makes this switch throw a NullPointerException instead of the
		// RuntimeException below.
		switch (kind) {
			case "DefaultParameter":
				return new DefaultParameterSerializer();
			default:
				throw new RuntimeException(MessageFormat.format("{0}未匹配到正确的序列化器!", kind));
		}
	}

	@Override
	public ParameterSerializer getSerializer(Parameter parameter) {
		return new DefaultParameterSerializer();
	}
}
