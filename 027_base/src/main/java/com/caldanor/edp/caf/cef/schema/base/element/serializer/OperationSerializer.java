/*
 * Contract for turning an Operation into a JSON node, given the SerializeContext that nested
 * parameter and type serialization draws on.
 */
package com.caldanor.edp.caf.cef.schema.base.element.serializer;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.element.Operation;

/**
 * Operation 序列化接口
 * 
 *
 *
 */
public interface OperationSerializer {
	JsonNode serialize(Operation type, SerializeContext context);
}
