/*
 * Writes a PUDetermination as one JSON object in a fixed order: node type, inherited determination
 * properties, TriggerType, Type, then CustomAction. CustomAction is written through
 * JsonConvertorFactory with no query object. Each name matches a case in
 * PUDeterminationDeserializer.readProperty. Exceptions other than IOException are wrapped, so
 * serialize throws only IOException.
 */
package com.caldanor.edp.qdp.api.jsonserializer.processunit;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.determination.pu.PUDetermination;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.jsonserializer.queryobject.DeterminationSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class PUDeterminationSerializer extends DeterminationSerializer<PUDetermination> {
	private PUDeterminationSerializer() {
	}

	public static PUDeterminationSerializer getInstance() {
		return new PUDeterminationSerializer();
	}

	@Override
	public void serialize(PUDetermination puDetermination, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
		try {
			jsonGenerator.writeStartObject();
			this.writeNodeType(puDetermination, jsonGenerator);
			this.writeProperties(puDetermination, jsonGenerator, serializerProvider);

			// Written with toString so the deserializer can map the name back through readEnum. A
			// null trigger type throws here, and the catch below passes it on to the caller.
			SerializerUtils.writePropertyValue(jsonGenerator, "TriggerType", puDetermination.getDtmTriggerType().toString());

			SerializerUtils.writePropertyValue(jsonGenerator, "Type", puDetermination.getType());

			this.writeQODtmAction(puDetermination, jsonGenerator, serializerProvider);

			jsonGenerator.writeEndObject();
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	private void writeQODtmAction(PUDetermination determination, JsonGenerator writer, SerializerProvider serializerProvider) throws Exception {
		if (determination == null) {
			return;
		}
		// The CustomAction name is written before the factory call, so the factory must write
		// exactly one value for it, even when getAction returns null. Otherwise the object is left
		// with a name that has no value.
		SerializerUtils.writePropertyName(writer, "CustomAction");
		JsonConvertorFactory.getInstance().executeJsonSerializer(determination.getAction(), writer, null, serializerProvider);
	}
}
