/*
 * Reads a LenFunction node from JSON. It creates the node, then passes each field name in turn to
 * FunctionCallDeserializer.readPropertyValue, which fills the shared function-call parts.
 * getInstance lazily creates and then reuses one instance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.LenFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class LenFunctionDeserializer extends FunctionCallDeserializer<LenFunction> {
    private static LenFunctionDeserializer lenFunctionDeserializer;

    private LenFunctionDeserializer() {

    }

    public static LenFunctionDeserializer getInstance() {
        if (lenFunctionDeserializer == null)
            lenFunctionDeserializer = new LenFunctionDeserializer();

        return lenFunctionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        LenFunction lenFunction = new LenFunction();
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, lenFunction,deserializationContext);
        }

        return lenFunction;
    }

    private void readProperty(JsonParser reader, LenFunction lenFunction ,DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);

        // Only the default branch exists, so every property, including unknown ones, is passed on
        // to the shared reader, which throws for unrecognised names.
        switch (propertyName) {
            default:
                break;
        }

        super.readPropertyValue(reader, propertyName, lenFunction,deserializationContext);
    }
}
