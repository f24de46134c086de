/*
 * Builds a ReplaceFunction from the field names the parser is on, passing each name and value to
 * the shared function-call reading in the base class until no field name remains.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ReplaceFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class ReplaceFunctionDeserializer extends FunctionCallDeserializer<ReplaceFunction> {
    /**
     * Holds the one deserializer returned by getInstance; it is null before the first call.
     */
    private static ReplaceFunctionDeserializer replaceFunctionDeserializer;

    private ReplaceFunctionDeserializer() {}

    public static ReplaceFunctionDeserializer getInstance() {
        if (replaceFunctionDeserializer == null) {
            replaceFunctionDeserializer = new ReplaceFunctionDeserializer();
        }
        return replaceFunctionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        // A fresh ReplaceFunction per call keeps the shared deserializer free of per-call state.
        ReplaceFunction replaceFunction = new ReplaceFunction();
        // Ends once the current token is no longer a field name, which depends on readProperty
        // moving the parser past each property it reads.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            this.readProperty(reader, replaceFunction, deserializationContext);
        }
        return replaceFunction;
    }

    private void readProperty(JsonParser reader, ReplaceFunction replaceFunction,
                              DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        // The lone default branch sends every property, whatever its name, to the base class.
        switch (propertyName) {
            default:
                super.readPropertyValue(reader, propertyName, replaceFunction, deserializationContext);
        }
    }



}
