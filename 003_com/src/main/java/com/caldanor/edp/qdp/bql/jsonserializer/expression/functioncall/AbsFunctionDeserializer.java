/*
 * Rebuilds an AbsFunction from JSON by passing each property name to the generic function-call
 * reader in FunctionCallDeserializer.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.AbsFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class AbsFunctionDeserializer extends FunctionCallDeserializer<AbsFunction>{

    /**
     * Single shared instance, created by the first getInstance call.
     */
    private static AbsFunctionDeserializer absFunctionDeserializer = null;

    private AbsFunctionDeserializer() {
    }

    public static AbsFunctionDeserializer getInstance() {
        if (absFunctionDeserializer == null) {
            absFunctionDeserializer = new AbsFunctionDeserializer();
        }
        return absFunctionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext){
        AbsFunction absFunction = new AbsFunction();
        // Expects the parser to sit on the first field name, and each readProperty call must leave
        // it on the next field name or past the last one, or the loop never ends. If it starts on
        // any other token, an AbsFunction with no properties set is returned.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader,absFunction, deserializationContext);
        }
        return absFunction;
    }

    private void readProperty(JsonParser reader, AbsFunction absFunction, DeserializationContext deserializationContext){
        String propertyName = SerializerUtils.readPropertyName(reader);
        // No property is specific to AbsFunction, so every name goes to the base class, which
        // decides whether it is known.
        switch (propertyName){
            default:
                super.readPropertyValue(reader,propertyName,absFunction,deserializationContext);
        }
    }
}
