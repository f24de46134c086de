/*
 * Writes a BeforeUnitExecute as a JSON object holding only the node type written by the base
 * class.
 */
package com.caldanor.edp.qdp.api.jsonserializer.processunit;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.api.processunit.BeforeUnitExecute;

import java.io.IOException;

public class BeforeUnitExecuteSerializer extends AbstractJsonSerializer<BeforeUnitExecute> {
	private BeforeUnitExecuteSerializer() {
	}

	/**
	 * Each call returns a new serializer.
	 */
	public static BeforeUnitExecuteSerializer getInstance() {
		return new BeforeUnitExecuteSerializer();
	}

	@Override
	public void serialize(BeforeUnitExecute beforeUnitExecute, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
		try {
			jsonGenerator.writeStartObject();
			super.writeNodeType(beforeUnitExecute, jsonGenerator);
			jsonGenerator.writeEndObject();
		} catch (IOException e) {
			// An IOException from the generator or from writeNodeType reaches the caller
			// unchanged.
			throw e;
		}

	}
}
