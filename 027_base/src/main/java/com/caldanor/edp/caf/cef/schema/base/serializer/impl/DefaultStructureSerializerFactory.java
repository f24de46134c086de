/*
 * Maps the three structure kinds (entity object, value object and data transfer object) to their
 * default serializers. The mapping uses a kind string when reading and instanceof when writing.
 * One class handles both directions for each kind, and every call returns a new instance.
 */
package com.caldanor.edp.caf.cef.schema.base.serializer.impl;

import com.caldanor.edp.caf.cef.schema.base.serializer.StructureSerializerFactory;
import com.caldanor.edp.caf.cef.schema.base.structure.serializer.CommonStructureDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.structure.serializer.CommonStructureSerializer;
import com.caldanor.edp.caf.cef.schema.base.structure.serializer.impl.DefaultDataTransferObjectSerializer;
import com.caldanor.edp.caf.cef.schema.base.structure.serializer.impl.DefaultEntityObjectSerializer;
import com.caldanor.edp.caf.cef.schema.base.structure.serializer.impl.DefaultValueObjectSerializer;
import com.caldanor.edp.caf.cef.schema.structure.CommonStructure;
import com.caldanor.edp.caf.cef.schema.structure.DataTransferObject;
import com.caldanor.edp.caf.cef.schema.structure.EntityObject;
import com.caldanor.edp.caf.cef.schema.structure.ValueObject;

import java.text.MessageFormat;

public class DefaultStructureSerializerFactory implements StructureSerializerFactory {
	@Override
	public CommonStructureDeSerializer getDeSerializer(String kind) {
		// Kind labels must match exactly, so "DefaultValueObject" gives
		// DefaultValueObjectSerializer. A null kind throws a NullPointerException from the switch.
		switch (kind) {
			case "DefaultEntityObject":
				return new DefaultEntityObjectSerializer();
			case "DefaultValueObject":
				return new DefaultValueObjectSerializer();
			case "DefaultDataTransferObject":
				return new DefaultDataTransferObjectSerializer();
			default:
				throw new RuntimeException(MessageFormat.format("{0}未匹配到正确的序列化器!", kind));
		}
	}

	@Override
	public CommonStructureSerializer getSerializer(CommonStructure structure) {
		// If an object is more than one of these types, EntityObject wins because it is tested
		// first.
		if (structure instanceof EntityObject) {
			return new DefaultEntityObjectSerializer();
		} else if (structure instanceof ValueObject) {
			return new DefaultValueObjectSerializer();
		} else if (structure instanceof DataTransferObject) {
			return new DefaultDataTransferObjectSerializer();
		} else {
			// The message formats the structure object itself, not a kind, so a null structure
			// reaches here and is reported as "null" without failing.
			throw new RuntimeException(MessageFormat.format("{0}未匹配到正确的序列化器!", structure));
		}
	}
}
