/*
 * Reads a MinFunction node from JSON. It creates an empty node and, for each field name in turn,
 * passes the name to FunctionCallDeserializer.readPropertyValue to fill the shared function-call
 * parts. getInstance creates one instance on first use and returns it afterwards.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.MinFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class MinFunctionDeserializer extends FunctionCallDeserializer<MinFunction> {
    private static MinFunctionDeserializer minFunctionDeserializer;

    private MinFunctionDeserializer() {

    }

    public static MinFunctionDeserializer getInstance() {
        if (minFunctionDeserializer == null)
            minFunctionDeserializer = new MinFunctionDeserializer();

        return minFunctionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        MinFunction minFunction = new MinFunction();
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, minFunction,deserializationContext);
        }

        return minFunction;
    }

    private void readProperty(JsonParser reader, MinFunction minFunction ,DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);

        // No case is handled here, so every name goes to the shared handler, which throws for
        // names outside its known set.
        switch (propertyName) {
            default:
                break;
        }

        super.readPropertyValue(reader, propertyName, minFunction,deserializationContext);
    }
}
