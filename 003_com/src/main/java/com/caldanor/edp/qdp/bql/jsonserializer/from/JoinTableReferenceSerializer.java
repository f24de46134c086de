/*
 * Shared base for the serializers of join nodes. writeProperties writes FirstTableReference and
 * then SecondTableReference, and JsonDomFactory produces each value with the serializer for that
 * operand's own type. A subclass calls it inside the object it has opened, alongside its own
 * properties.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.from;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.dom.from.JoinTableReference;
import com.caldanor.edp.qdp.bql.dom.from.TableReference;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public abstract class JoinTableReferenceSerializer<T> extends AbstractJsonSerializer<T>
{
	///#region 序列化
	protected void writeProperties(JoinTableReference joinTableRef, JsonGenerator writer, SerializerProvider serializerProvider) {
		// Neither operand is checked for null here, so both property names are always written,
		// always first then second.
		writeFirstTableReference(joinTableRef.getFirstTableReference(), writer, serializerProvider);
		writeSecondTableReference(joinTableRef.getSecondTableReference(), writer, serializerProvider);
	}

	private void writeFirstTableReference(TableReference firstTableReference, JsonGenerator writer, SerializerProvider serializerProvider) {
		SerializerUtils.writePropertyName(writer, "FirstTableReference");
		// The operand can be another join, so serializing one join may recurse through the factory
		// into further joins.
		JsonDomFactory.getInstance().executeJsonSerializer(firstTableReference, writer, serializerProvider);
	}

	private void writeSecondTableReference(TableReference secondTableReference, JsonGenerator writer, SerializerProvider serializerProvider) {
		SerializerUtils.writePropertyName(writer, "SecondTableReference");
		JsonDomFactory.getInstance().executeJsonSerializer(secondTableReference, writer, serializerProvider);
	}
	///#endregion
}
