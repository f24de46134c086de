/*
 * Writes a CustomUnit as a JSON object in this order: the node type, the properties written by the
 * inherited writeProperties, then the custom action under "CustomAction" through
 * JsonConvertorFactory. The property name matches the one CustomUnitDeserializer reads.
 */
package com.caldanor.edp.qdp.api.jsonserializer.processunit;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.action.CustomAction;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.processunit.custom.CustomUnit;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class CustomUnitSerializer extends ProcessUnitSerializer<CustomUnit> {
	private CustomUnitSerializer() {
	}

	public static CustomUnitSerializer getInstance() {
		// Each call returns a new serializer.
		return new CustomUnitSerializer();
	}

	private void writeCustomAction(JsonGenerator writer, CustomAction customAction, SerializerProvider serializerProvider) throws Exception {
		// A null action writes nothing, so the output has no "CustomAction" property and reading
		// it back leaves the action unset.
		if (customAction == null) return;
		SerializerUtils.writePropertyName(writer, "CustomAction");
		JsonConvertorFactory.getInstance().executeJsonSerializer(customAction, writer, null, serializerProvider);
	}

	@Override
	public void serialize(CustomUnit customUnit, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
		// Any exception, including one from the action serializer, is passed on to the caller.
		try {
			jsonGenerator.writeStartObject();
			writeNodeType(customUnit, jsonGenerator);
			writeProperties(customUnit, jsonGenerator, serializerProvider);
			writeCustomAction(jsonGenerator, customUnit.getCustomAction(), serializerProvider);
			jsonGenerator.writeEndObject();
		} catch (Exception e) {
			throw e instanceof IOException ? (IOException) e : new IOException(e);
		}
	}
}
