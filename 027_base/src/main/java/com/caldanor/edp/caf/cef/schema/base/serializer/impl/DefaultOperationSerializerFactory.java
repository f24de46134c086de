/*
 * Supplies the single default operation serializer. Reading accepts only the kind
 * "DefaultOperation" and throws a RuntimeException for any other kind. Writing returns a new
 * DefaultOperationSerializer for every operation without inspecting it.
 */
package com.caldanor.edp.caf.cef.schema.base.serializer.impl;

import com.caldanor.edp.caf.cef.schema.base.element.serializer.OperationDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.OperationSerializer;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.impl.DefaultOperationSerializer;
import com.caldanor.edp.caf.cef.schema.base.serializer.OperationSerializerFactory;
import com.caldanor.edp.caf.cef.schema.element.Operation;

import java.text.MessageFormat;

public class DefaultOperationSerializerFactory implements OperationSerializerFactory {
	@Override
	public OperationDeSerializer getDeSerializer(String kind) {
		// A null kind makes this switch throw a NullPointerException instead of the
		// RuntimeException below.
		switch (kind) {
			case "DefaultOperation":
				return new DefaultOperationSerializer();
			default:
				throw new RuntimeException(MessageFormat.format("{0}未匹配到正确的序列化器!", kind));
		}
	}

	@Override
	public OperationSerializer getSerializer(Operation operation) {
		return new DefaultOperationSerializer();
	}
}
