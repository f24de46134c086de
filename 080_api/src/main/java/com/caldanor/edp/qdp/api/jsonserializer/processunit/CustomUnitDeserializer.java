/*
 * Builds a CustomUnit from JSON. While the parser sits on a field name, readProperty takes the
 * name and reads "CustomAction" through JsonConvertorFactory. Every other name goes to
 * readPropertyValue, which is inherited from ProcessUnitDeserializer.
 */
package com.caldanor.edp.qdp.api.jsonserializer.processunit;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.action.CustomAction;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.processunit.custom.CustomUnit;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class CustomUnitDeserializer extends ProcessUnitDeserializer<CustomUnit>
{
	private CustomUnitDeserializer()
	{
	}

	public static CustomUnitDeserializer getInstance() {
		return new CustomUnitDeserializer();
	}

	@Override
	public CustomUnit deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
		CustomUnit unit = new CustomUnit();
		while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME)
		{

			try
			{
				// A property that fails aborts the unit with an IOException. The parser stays
				// wherever that property left it.
				readProperty(jsonParser, unit, deserializationContext);
			}
			catch (IOException e)
			{
				throw e;
			}
			catch (Exception e)
			{
				// Exceptions other than IOException are wrapped, keeping the original as the
				// cause.
				throw new IOException(e);
			}
		}
		return unit;
	}
	private void readProperty(JsonParser reader, CustomUnit unit, DeserializationContext deserializationContext) throws Exception
	{
		String propName = SerializerUtils.readPropertyName(reader);
		switch (propName)
		{
			case "CustomAction":
				// The factory is called with null as its second argument, and its result is cast
				// to CustomAction. A value of another type raises a ClassCastException, which
				// surfaces as an IOException.
				unit.setCustomAction((CustomAction) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, null,deserializationContext));
				break;
			default:
				super.readPropertyValue(reader, propName, unit, deserializationContext);
				break;
		}
	}
}
