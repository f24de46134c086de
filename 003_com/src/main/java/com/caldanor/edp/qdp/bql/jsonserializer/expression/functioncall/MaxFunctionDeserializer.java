/*
 * Reads a MaxFunction node from JSON. It creates an empty node, then forwards each field name to
 * FunctionCallDeserializer.readPropertyValue until the reader leaves the run of field names. A
 * single instance is created lazily by getInstance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.MaxFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class MaxFunctionDeserializer extends FunctionCallDeserializer<MaxFunction> {
    private static MaxFunctionDeserializer maxFunctionDeserializer;

    private MaxFunctionDeserializer() {

    }

    public static MaxFunctionDeserializer getInstance() {
        if (maxFunctionDeserializer == null)
            maxFunctionDeserializer = new MaxFunctionDeserializer();

        return maxFunctionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        MaxFunction maxFunction = new MaxFunction();
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, maxFunction,deserializationContext);
        }

        return maxFunction;
    }

    private void readProperty(JsonParser reader, MaxFunction maxFunction ,DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);

        // Every property name takes the default branch and reaches the shared handler, which
        // throws for names it does not know.
        switch (propertyName) {
            default:
                break;
        }

        super.readPropertyValue(reader, propertyName, maxFunction,deserializationContext);
    }
}
