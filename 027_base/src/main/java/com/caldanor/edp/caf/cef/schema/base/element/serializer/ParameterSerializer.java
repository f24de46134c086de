/*
 * Contract for writing a Parameter to JSON; OperationSerializerTemplate obtains one per parameter
 * from the context's factory, keyed by the parameter object.
 */
package com.caldanor.edp.caf.cef.schema.base.element.serializer;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.element.Parameter;

/**
 * Parameter 序列化接口
 *
 *
 */
public interface ParameterSerializer {
	JsonNode serialize(Parameter type, SerializeContext context);
}
