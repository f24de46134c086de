/*
 * Base for Jackson deserializers: Jackson calls deserialize, which passes the parser and context
 * to the subclass's untyped jsonDeserialize and casts the result to T. A writeNodeType helper
 * writes a node's type under the "NodeType" key.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.base;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.qdp.bql.base.ISerializer;

import java.io.IOException;

public abstract class AbstractJsonDeserializer<T> extends JsonDeserializer<T> {

	/**
	* 反序列化方法
	* @param jsonParser
	* @param deserializationContext
	* @return
	*/
	public abstract Object jsonDeserialize(JsonParser jsonParser, DeserializationContext deserializationContext);

	public void writeNodeType(ISerializer node, JsonGenerator writer)
	{
		SerializerUtils.writePropertyValue(writer, SerializeConstant.NODE_TYPE, node.getNodeType());
	}

	@Override
	public T deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
		// The cast is unchecked and erased, so a result of the wrong type fails only where the
		// caller uses it as T.
		return (T)this.jsonDeserialize(jsonParser, deserializationContext);
	}
}
