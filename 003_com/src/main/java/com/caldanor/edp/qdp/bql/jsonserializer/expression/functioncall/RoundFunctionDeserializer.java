/*
 * Turns the field names and values that follow into a new RoundFunction, delegating each one to
 * the property reading shared by function-call deserializers in the base class.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.RoundFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class RoundFunctionDeserializer extends FunctionCallDeserializer<RoundFunction> {

    /**
     * Lazily filled by getInstance and reused for every caller afterwards.
     */
    private static RoundFunctionDeserializer roundFunctionDeserializer;

    private RoundFunctionDeserializer() {}

    public static RoundFunctionDeserializer getInstance() {
        if (roundFunctionDeserializer == null) {
            roundFunctionDeserializer = new RoundFunctionDeserializer();
        }
        return roundFunctionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        // Created fresh per call, so the shared deserializer holds no node between calls.
        RoundFunction roundFunction = new RoundFunction();
        // Continues only while the current token is a field name; each readProperty call must
        // consume its property, and an empty object returns an unfilled RoundFunction.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            this.readProperty(reader, roundFunction, deserializationContext);
        }
        return roundFunction;
    }

    private void readProperty(JsonParser reader, RoundFunction roundFunction,
                              DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        // Only a default branch exists, so every property name goes to the base class.
        switch (propertyName) {
            default:
                super.readPropertyValue(reader, propertyName, roundFunction, deserializationContext);
        }
    }



}
