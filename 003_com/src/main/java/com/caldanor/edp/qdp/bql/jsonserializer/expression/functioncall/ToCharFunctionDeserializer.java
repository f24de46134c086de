/*
 * Reads a ToCharFunction from JSON by looping over its fields and passing each one, with its name,
 * to the base FunctionCallDeserializer. A single shared instance comes from getInstance. The
 * parser must already be on the first field name when jsonDeserialize is called.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ToCharFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class ToCharFunctionDeserializer extends FunctionCallDeserializer<ToCharFunction> {
    private static ToCharFunctionDeserializer toCharFunctionDeserializer;

    private ToCharFunctionDeserializer() {
    }

    public static ToCharFunctionDeserializer getInstance() {
        if (toCharFunctionDeserializer == null) {
            toCharFunctionDeserializer = new ToCharFunctionDeserializer();
        }
        return toCharFunctionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        ToCharFunction function = new ToCharFunction();
        // The loop stops at the first token that is not a field name, so readProperty must consume
        // both the name and its value.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, function, deserializationContext);
        }
        return function;
    }

    private void readProperty(JsonParser reader, ToCharFunction function, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        // The switch has only a default branch, so every property name, known or unknown, goes to
        // the base readPropertyValue together with the function being filled.
        switch (propertyName) {
            default:
                super.readPropertyValue(reader, propertyName, function, deserializationContext);
                break;
        }
    }
}
