/*
 * Converts properties to and from JSON, with PropertySerializerTempate handling the core fields
 * and BaseExtensionSerializer adding extension data afterwards on the same object. Reading always
 * instantiates a DefaultProperty, then the template overwrites its kind with the JSON kind. Each
 * serialize call starts from a new ObjectNode, and the property must be a BaseExtension for the
 * final step.
 */
package com.caldanor.edp.caf.cef.schema.base.element.serializer.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.caf.cef.schema.base.element.impl.DefaultProperty;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.PropertyDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.PropertySerializer;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.template.PropertySerializerTempate;
import com.caldanor.edp.caf.cef.schema.base.extension.BaseExtension;
import com.caldanor.edp.caf.cef.schema.base.extension.BaseExtensionSerializer;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.element.Property;

/**
 * Default Property 序列化器
 *
 *
 */
public class DefaultPropertySerializer implements PropertySerializer, PropertyDeSerializer {

	@Override
	public Property deSerialize(JsonNode jObj, SerializeContext context) {
		DefaultProperty result = new DefaultProperty();

		PropertySerializerTempate baseSerializer = new PropertySerializerTempate();
		// Fills id, code, name, description, required, defaultValue, constraint and propertyType
		// before the extension step reads the same node.
		baseSerializer.deserialize(result, jObj, context);
		BaseExtensionSerializer.deSerialize(result, jObj);
		return result;
	}

	@Override
	public JsonNode serialize(Property type, SerializeContext context) {
		JsonNode result = new ObjectMapper().createObjectNode();
		PropertySerializerTempate baseSerializer = new PropertySerializerTempate();
		baseSerializer.serialize(result, type, context);
		// The cast throws ClassCastException for a Property that is not a BaseExtension.
		BaseExtensionSerializer.serializer((BaseExtension) type, result);
		return result;
	}
}
