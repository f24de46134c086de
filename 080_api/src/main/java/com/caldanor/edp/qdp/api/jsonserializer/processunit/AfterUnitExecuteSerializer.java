/*
 * Writes an AfterUnitExecute as a JSON object holding only the node type written by the base
 * class, matching the deserializer, which accepts no property names.
 */
package com.caldanor.edp.qdp.api.jsonserializer.processunit;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.api.processunit.AfterUnitExecute;

import java.io.IOException;

public class AfterUnitExecuteSerializer extends AbstractJsonSerializer<AfterUnitExecute>
{
	private AfterUnitExecuteSerializer()
	{
	}

	/**
	 * A new serializer is made on every call.
	 */
	public static AfterUnitExecuteSerializer getInstance() {
		return new AfterUnitExecuteSerializer();
	}

	@Override
	public void serialize(AfterUnitExecute afterUnitExecute, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException
	{
		try
		{
			jsonGenerator.writeStartObject();
			super.writeNodeType(afterUnitExecute,jsonGenerator);
			jsonGenerator.writeEndObject();
		}
		catch (IOException e)
		{
			// An IOException from the generator or from writeNodeType reaches the caller
			// unchanged.
			throw e;
		}

	}
}
