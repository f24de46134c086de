/*
 * Contract for rebuilding an Operation from a JSON node, with the SerializeContext passed along so
 * implementations can resolve nested parameters and types.
 */
package com.caldanor.edp.caf.cef.schema.base.element.serializer;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.element.Operation;

/**
 * Operation 反序列化接口
 *
 *
 */
public interface OperationDeSerializer
{
	Operation deSerialize(JsonNode jObj, SerializeContext context);
}
