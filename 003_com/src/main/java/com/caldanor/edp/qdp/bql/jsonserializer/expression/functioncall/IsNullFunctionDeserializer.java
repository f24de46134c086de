/*
 * Reads an IsNullFunction node from JSON by creating an empty node and passing each field name, in
 * document order, to the shared readPropertyValue of FunctionCallDeserializer. getInstance creates
 * the one instance on its first call and returns it afterwards.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.IsNullFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class IsNullFunctionDeserializer extends FunctionCallDeserializer<IsNullFunction> {
    private static IsNullFunctionDeserializer isNullFunctionDeserializer;

    private IsNullFunctionDeserializer() {

    }

    public static IsNullFunctionDeserializer getInstance() {
        if (isNullFunctionDeserializer == null)
            isNullFunctionDeserializer = new IsNullFunctionDeserializer();

        return isNullFunctionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        IsNullFunction isNullFunction = new IsNullFunction();
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, isNullFunction,deserializationContext);
        }

        return isNullFunction;
    }

    private void readProperty(JsonParser reader, IsNullFunction isNullFunction,DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);

        // No name is handled locally, so every property falls through to the shared handler, which
        // also rejects unknown names.
        switch (propertyName) {
            default:
                break;
        }

        super.readPropertyValue(reader, propertyName, isNullFunction,deserializationContext);
    }
}
