/*
 * Reads a CountFunction node from JSON: a new node is filled by calling readProperty once per
 * field name until the parser leaves the field-name tokens, and every property is delegated to the
 * base function-call reader.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CountFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class CountFunctionDeserializer extends FunctionCallDeserializer<CountFunction>
{
    private static CountFunctionDeserializer countFunctionDeserializer;

    private CountFunctionDeserializer()
    {
    }

    /**
     * Returns the cached deserializer, building it on the first request.
     */
    public static CountFunctionDeserializer getInstance()
    {
        if (countFunctionDeserializer == null)
        {
            countFunctionDeserializer = new CountFunctionDeserializer();
        }
        return countFunctionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser jsonParser, DeserializationContext deserializationContext)
    {
        CountFunction countFunction = new CountFunction();
        // Each readProperty call must move the parser off the current field name, otherwise this
        // loop would keep seeing the same token.
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME)
        {
            readProperty(jsonParser, countFunction,deserializationContext);
        }

        return countFunction;
    }

    private void readProperty(JsonParser jsonParser, CountFunction countFunction,DeserializationContext deserializationContext)
    {
        String propertyName = SerializerUtils.readPropertyName(jsonParser);

        // With only a default branch, every property name goes to the base reader.
        switch (propertyName)
        {
            default:
                super.readPropertyValue(jsonParser, propertyName, countFunction, deserializationContext);
                break;
        }
    }
}
