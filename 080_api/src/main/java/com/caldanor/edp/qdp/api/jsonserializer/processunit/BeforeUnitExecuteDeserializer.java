/*
 * Builds a BeforeUnitExecute from JSON by creating an empty instance and, while the parser sits on
 * a field name, passing each property to readProperty. No property name is accepted: the
 * exception, whose message names the property, is printed and the loop checks the current token
 * again. The returned instance has nothing set from the JSON.
 */
package com.caldanor.edp.qdp.api.jsonserializer.processunit;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.api.processunit.BeforeUnitExecute;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class BeforeUnitExecuteDeserializer extends AbstractJsonDeserializer<BeforeUnitExecute>
{
	private BeforeUnitExecuteDeserializer() {
	}

	public static BeforeUnitExecuteDeserializer getInstance() {
		return new BeforeUnitExecuteDeserializer();
	}

	@Override
	public BeforeUnitExecute deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
		BeforeUnitExecute action = new BeforeUnitExecute();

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

	private void readProperty(JsonParser reader,BeforeUnitExecute action) throws Exception
    {
		String propName = SerializerUtils.readPropertyName(reader);
		switch (propName)
		{
			default:
				// Every property name reaches this default branch, so any property at all raises
				// an exception.
				throw new Exception(String.format("反序列化BeforeUnitExecute节点不存在属性%s，请检查！", propName));
		}

	}
}
