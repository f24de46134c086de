/*
 * Base for Jackson serializers: Jackson calls serialize, which casts the value to ISerializer and
 * passes it, with the generator and provider, to the subclass's jsonSerialize.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.base;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.base.ISerializer;

import java.io.IOException;

public abstract class AbstractJsonSerializer<T> extends JsonSerializer<T> {

	/**
	* 序列化方法
	* @param node
	* @param jsonGenerator
	* @param serializerProvider
	*/
	public abstract void jsonSerialize(ISerializer node, JsonGenerator jsonGenerator, SerializerProvider serializerProvider);


	@Override
	public void serialize(T obj, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
		// A T value that does not implement ISerializer throws ClassCastException here, before any
		// JSON is written.
		this.jsonSerialize((ISerializer)obj, jsonGenerator, serializerProvider);
	}


	public void writeNodeType(ISerializer node, JsonGenerator writer)
	{
		SerializerUtils.writePropertyValue(writer, SerializeConstant.NODE_TYPE, node.getNodeType());
	}
}
