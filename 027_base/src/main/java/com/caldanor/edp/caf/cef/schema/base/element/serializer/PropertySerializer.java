/*
 * Contract for turning a Property into a JSON node, with the SerializeContext available for
 * serializing the property's data type.
 */
package com.caldanor.edp.caf.cef.schema.base.element.serializer;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.element.Property;

/**
 * Property 序列化接口
 *
 *
 */
public interface PropertySerializer {

	JsonNode serialize(Property type, SerializeContext context);
}
