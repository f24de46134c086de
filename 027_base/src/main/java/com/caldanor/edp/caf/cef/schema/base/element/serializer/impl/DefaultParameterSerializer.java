/*
 * Converts parameters to and from JSON by running ParameterSerializerTemplate for the core fields
 * and then BaseExtensionSerializer for extension data, in that order both ways. Reading produces a
 * DefaultParameter regardless of the kind named in the JSON, though the template stores that kind
 * on it. Writing builds a new ObjectNode per call and requires the parameter to be a
 * BaseExtension.
 */
package com.caldanor.edp.caf.cef.schema.base.element.serializer.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.caf.cef.schema.base.element.impl.DefaultParameter;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.ParameterDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.ParameterSerializer;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.template.ParameterSerializerTemplate;
import com.caldanor.edp.caf.cef.schema.base.extension.BaseExtension;
import com.caldanor.edp.caf.cef.schema.base.extension.BaseExtensionSerializer;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.element.Parameter;

/**
 * Default Parameter 序列化器
 *
 *
 */
public class DefaultParameterSerializer implements ParameterSerializer, ParameterDeSerializer {

	@Override
	public Parameter deSerialize(JsonNode jObj, SerializeContext context) {
		DefaultParameter result = new DefaultParameter();
		ParameterSerializerTemplate baseSerializer = new ParameterSerializerTemplate();
		// Core fields, constraint and parameterType are filled first; the extension step then
		// reads from the same JSON node.
		baseSerializer.deserialize(result, jObj, context);
		BaseExtensionSerializer.deSerialize(result, jObj);
		return result;
	}

	@Override
	public JsonNode serialize(Parameter type, SerializeContext context) {
		JsonNode result = new ObjectMapper().createObjectNode();
		ParameterSerializerTemplate baseSerializer = new ParameterSerializerTemplate();
		baseSerializer.serialize(result, type, context);
		// The cast throws ClassCastException for a Parameter that is not a BaseExtension.
		BaseExtensionSerializer.serializer((BaseExtension) type, result);
		return result;
	}
}
