/*
 * Contract for rebuilding a Property from its JSON node, with the SerializeContext available for
 * resolving the property's data type.
 */
package com.caldanor.edp.caf.cef.schema.base.element.serializer;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.element.Property;

/**
 * Property 反序列化接口
 *
 *
 */
public interface PropertyDeSerializer{
	Property deSerialize(JsonNode jObj, SerializeContext context);
}
