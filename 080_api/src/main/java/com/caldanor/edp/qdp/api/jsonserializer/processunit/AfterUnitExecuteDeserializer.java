/*
 * Builds an AfterUnitExecute from JSON by creating an empty instance and, while the parser sits on
 * a field name, passing each property to readProperty. readProperty accepts no property names, and
 * each exception it raises is printed rather than thrown. The caller therefore gets back an
 * instance with nothing taken from the JSON.
 */
package com.caldanor.edp.qdp.api.jsonserializer.processunit;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.exception.PropertyNotExistException;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.api.processunit.AfterUnitExecute;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class AfterUnitExecuteDeserializer extends AbstractJsonDeserializer<AfterUnitExecute>
{
	private AfterUnitExecuteDeserializer()
	{
	}

	/**
	 * Each call returns a new deserializer rather than a shared one.
	 */
	public static AfterUnitExecuteDeserializer getInstance()
	{
		return new AfterUnitExecuteDeserializer();
	}
	@Override
	public AfterUnitExecute deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException
	{
		AfterUnitExecute action = new AfterUnitExecute();

		while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME)
		{
			try
			{
				readProperty(jsonParser,action);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return action;
	}

	private void readProperty(JsonParser reader,AfterUnitExecute action)
    {
		String propName = SerializerUtils.readPropertyName(reader);
		switch (propName)
		{
			// Every property name falls through to here, so any named property raises
			// PropertyNotExistException carrying the type name and the property name.
			default:
				throw new PropertyNotExistException(new String[]{"AfterUnitExecute", propName}, null);
		}

	}

}
