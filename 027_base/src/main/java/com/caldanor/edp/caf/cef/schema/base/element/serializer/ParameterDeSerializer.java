/*
 * Contract for building a Parameter from its JSON node; OperationSerializerTemplate takes one from
 * the context's factory per entry, keyed by the entry's kind string.
 */
package com.caldanor.edp.caf.cef.schema.base.element.serializer;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.element.Parameter;

/**
 * Parameter 反序列化接口
 *
 *
 */
public interface ParameterDeSerializer{

	Parameter deSerialize(JsonNode jObj, SerializeContext context);
}
