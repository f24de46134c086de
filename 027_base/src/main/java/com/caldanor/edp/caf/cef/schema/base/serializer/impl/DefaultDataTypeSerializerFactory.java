/*
 * Maps data types to their default serializer classes in two directions: by instanceof tests on a
 * DataType when writing, and by a type name string when reading. For each type, the same class
 * serves as both writer and reader, so the string cases and the instanceof branches must stay in
 * step. Each call builds a new serializer. Input that matches nothing throws a RuntimeException
 * naming the type.
 */
package com.caldanor.edp.caf.cef.schema.base.serializer.impl;

import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.impl.DefaultCollectionTypeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.impl.DefaultDtoTypeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.impl.DefaultEntityTypeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.impl.DefaultEnumerationTypeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.impl.DefaultMapTypeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.impl.DefaultPrimitiveTypeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.impl.DefaultValueObjectTypeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.impl.ObjectTypeSerializer;
import com.caldanor.edp.caf.cef.schema.base.serializer.DataTypeSerializerFactory;
import com.caldanor.edp.caf.cef.schema.datatype.CollectionType;
import com.caldanor.edp.caf.cef.schema.datatype.DataTransferObjectType;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;
import com.caldanor.edp.caf.cef.schema.datatype.EntityType;
import com.caldanor.edp.caf.cef.schema.datatype.EnumerationType;
import com.caldanor.edp.caf.cef.schema.datatype.MapType;
import com.caldanor.edp.caf.cef.schema.datatype.ObjectType;
import com.caldanor.edp.caf.cef.schema.datatype.PrimitiveType;
import com.caldanor.edp.caf.cef.schema.datatype.ValueObjectType;

import java.text.MessageFormat;

public class DefaultDataTypeSerializerFactory implements DataTypeSerializerFactory {

	@Override
	public DataTypeSerializer getSerializer(DataType dataType) {
		// Branches are tested top to bottom, so a type matching several interfaces gets the first
		// one listed; ObjectType is tried only after all the others fail.
		if (dataType instanceof PrimitiveType) {
			return new DefaultPrimitiveTypeSerializer();
		} else if (dataType instanceof CollectionType) {
			return new DefaultCollectionTypeSerializer();
		} else if (dataType instanceof MapType) {
			return new DefaultMapTypeSerializer();
		} else if (dataType instanceof EnumerationType) {
			return new DefaultEnumerationTypeSerializer();
		} else if (dataType instanceof EntityType) {
			return new DefaultEntityTypeSerializer();
		} else if (dataType instanceof ValueObjectType) {
			return new DefaultValueObjectTypeSerializer();
		} else if (dataType instanceof DataTransferObjectType) {
			return new DefaultDtoTypeSerializer();
		} else if (dataType instanceof ObjectType) {
			return new ObjectTypeSerializer();
		} else {
			// A null dataType fails every instanceof test and ends up here, where getKind() throws
			// a NullPointerException before the message is built.
			throw new RuntimeException(MessageFormat.format("{0}未匹配到正确的序列化器!", dataType.getKind()));
		}
	}

	@Override
	public DataTypeDeSerializer getDeSerializer(String type) {
		// A null string makes the switch throw a NullPointerException. Labels are exact and
		// case-sensitive: "DefaultEnumType", not "DefaultEnumerationType", yields the enumeration
		// serializer.
		switch (type) {
			case "DefaultPrimitiveType":
				return new DefaultPrimitiveTypeSerializer();
			case "DefaultCollectionType":
				return new DefaultCollectionTypeSerializer();
			case "DefaultMapType":
				return new DefaultMapTypeSerializer();
			case "DefaultEntityType":
				return new DefaultEntityTypeSerializer();
			case "DefaultValueObjectType":
				return new DefaultValueObjectTypeSerializer();
			case "DefaultDtoType":
				return new DefaultDtoTypeSerializer();
			case "DefaultEnumType":
				return new DefaultEnumerationTypeSerializer();
			// This is the only label without the "Default" prefix.
			case "Object":
				return new ObjectTypeSerializer();
			default:
				throw new RuntimeException(MessageFormat.format("{0}未匹配到正确的序列化器!", type));
		}
	}
}
