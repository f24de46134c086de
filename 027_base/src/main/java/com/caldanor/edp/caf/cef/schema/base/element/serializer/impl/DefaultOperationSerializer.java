/*
 * Converts operations to and from JSON by pairing the generic OperationSerializerTemplate with
 * extension handling from BaseExtensionSerializer. Both directions run the template first for the
 * core fields, then the extension step on the same object. Deserialization yields a
 * DefaultOperation whatever kind the JSON names, although the template copies that JSON kind onto
 * it.
 */
package com.caldanor.edp.caf.cef.schema.base.element.serializer.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.caf.cef.schema.base.element.impl.DefaultOperation;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.OperationDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.OperationSerializer;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.template.OperationSerializerTemplate;
import com.caldanor.edp.caf.cef.schema.base.extension.BaseExtension;
import com.caldanor.edp.caf.cef.schema.base.extension.BaseExtensionSerializer;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.element.Operation;

/**
 * Default Operation 序列化器
 * 
 *
 *
 */
public class DefaultOperationSerializer implements OperationSerializer, OperationDeSerializer {

	@Override
	public Operation deSerialize(JsonNode jObj, SerializeContext context) {
		DefaultOperation result = new DefaultOperation();

		OperationSerializerTemplate baseSerializer = new OperationSerializerTemplate();
		// The template fills kind, code, name, uri, description, parameters and return type before
		// the extension step reads the same node.
		baseSerializer.deserialize(result, jObj, context);
		BaseExtensionSerializer.deSerialize(result, jObj);
		return result;
	}

	@Override
	public JsonNode serialize(Operation type, SerializeContext context) {
		// A fresh ObjectNode per call; the template and the extension step both write into it.
		JsonNode result = new ObjectMapper().createObjectNode();
		OperationSerializerTemplate baseSerializer = new OperationSerializerTemplate();
		baseSerializer.serialize(result, type, context);
		// The cast requires each serialized operation to be a BaseExtension; any other Operation
		// fails here with ClassCastException.
		BaseExtensionSerializer.serializer((BaseExtension) type, result);
		return result;
	}
}
