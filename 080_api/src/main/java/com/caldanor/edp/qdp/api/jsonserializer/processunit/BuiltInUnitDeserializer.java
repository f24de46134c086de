/*
 * Builds a BuiltInUnit from JSON. While the parser sits on a field name, each property name is
 * read and passed, with the parser, to readPropertyValue inherited from ProcessUnitDeserializer.
 */
package com.caldanor.edp.qdp.api.jsonserializer.processunit;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.processunit.builtin.BuiltInUnit;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class BuiltInUnitDeserializer extends ProcessUnitDeserializer<BuiltInUnit>
{
	private BuiltInUnitDeserializer()
	{
	}

	public static BuiltInUnitDeserializer getInstance()
	{
		// Each call returns a new deserializer.
		return new BuiltInUnitDeserializer();
	}

	@Override
	public BuiltInUnit deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
		BuiltInUnit unit = new BuiltInUnit();

		while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME)
		{
			// The name is read outside the try. A failure while reading the value is passed on to
			// the caller.
			String propName = SerializerUtils.readPropertyName(jsonParser);
			try
			{
				readPropertyValue(jsonParser,propName,unit,deserializationContext);
			}
			catch (Exception e)
			{
				// An IOException is rethrown as it is, and any other exception is wrapped, so
				// failures of readPropertyValue reach the caller as IOException.
				throw e instanceof IOException ? (IOException) e : new IOException(e);
			}
		}
		return unit;
	}

}
