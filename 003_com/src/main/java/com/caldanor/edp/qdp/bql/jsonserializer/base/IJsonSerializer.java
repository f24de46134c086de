/*
 * Contract for writing a node to a JsonGenerator, writing its type tag, and reading a node back
 * from a JsonParser, without the SerializerProvider or DeserializationContext that the abstract
 * bases take.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.base;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.caldanor.edp.qdp.bql.base.ISerializer;

public interface IJsonSerializer {
	/**
	 * 序列化方法
	 *
	 * @param iSerializer
	 * @param jsonGenerator
	 */

	void jsonSerialize(ISerializer iSerializer, JsonGenerator jsonGenerator);

	void writeNodeType(ISerializer iSerializer, JsonGenerator jsonGenerator);

	/**
	 * 反序列化方法
	 *
	 * @param jsonParser
	 * @return
	 */
	Object jsonDeserialize(JsonParser jsonParser);
}
