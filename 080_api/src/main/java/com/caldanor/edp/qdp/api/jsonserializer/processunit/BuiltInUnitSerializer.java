/*
 * Writes a BuiltInUnit as a JSON object: the node type, followed by the properties written by
 * writeProperties, which is inherited from ProcessUnitSerializer. Nothing specific to this unit
 * type is added.
 */
package com.caldanor.edp.qdp.api.jsonserializer.processunit;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.processunit.builtin.BuiltInUnit;

import java.io.IOException;

public class BuiltInUnitSerializer extends ProcessUnitSerializer<BuiltInUnit>
{
	private BuiltInUnitSerializer() {
	}

	public static BuiltInUnitSerializer getInstance() {
		return new BuiltInUnitSerializer();
	}

	@Override
	public void serialize(BuiltInUnit builtInUnit, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
	{
		try
		{
			jsonGenerator.writeStartObject();
			writeNodeType(builtInUnit,jsonGenerator);
			writeProperties(builtInUnit, jsonGenerator, serializerProvider);
			jsonGenerator.writeEndObject();
		}
		catch (IOException e)
		{
			// An IOException from any step reaches the caller unchanged.
			throw e;
		}

	}
}
