/*
 * Turns a JSON object into a ConcatFunction node: jsonDeserialize creates an empty node and calls
 * readProperty for each field name, and readProperty hands every property to the base class
 * reader.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ConcatFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class ConcatFunctionDeserializer extends FunctionCallDeserializer<ConcatFunction>
{
	private static ConcatFunctionDeserializer concatFunctionDeserialiazer;
	private ConcatFunctionDeserializer()
	{
	}
	/**
	 * Creates the single instance on the first call and returns that same object on later calls;
	 * the private constructor leaves this as the only way to get one.
	 */
	public static ConcatFunctionDeserializer getInstance()
	{
		if (concatFunctionDeserialiazer == null)
		{
			concatFunctionDeserialiazer = new ConcatFunctionDeserializer();
		}
		return concatFunctionDeserialiazer;
	}

	@Override
	public Object jsonDeserialize(JsonParser jsonParser, DeserializationContext deserializationContext)
	{
		ConcatFunction concatFunction = new ConcatFunction();
		// Stops as soon as the current token is not a field name, so an object with no fields
		// yields a node with nothing set.
		while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME)
		{
			readProperty(jsonParser, concatFunction,deserializationContext);
		}

		return concatFunction;
	}

	private void readProperty(JsonParser jsonParser, ConcatFunction concatFunction,DeserializationContext deserializationContext)
	{
		String propertyName = SerializerUtils.readPropertyName(jsonParser);
		switch (propertyName)
		{
			default:
				super.readPropertyValue(jsonParser, propertyName, concatFunction, deserializationContext);
		}
	}
}
