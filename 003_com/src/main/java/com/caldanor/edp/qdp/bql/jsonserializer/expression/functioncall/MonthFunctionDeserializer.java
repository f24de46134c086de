/*
 * Turns the remaining properties of a JSON object into a new MonthFunction, handing each one to
 * the reading shared with other function-call deserializers in the base class.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.MonthFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class MonthFunctionDeserializer extends FunctionCallDeserializer<MonthFunction> {
    /**
     * Null until the first getInstance call, then reused for every later call.
     */
    private static MonthFunctionDeserializer monthFunctionDeserializer;

    private MonthFunctionDeserializer() {}

    public static MonthFunctionDeserializer getInstance() {
        if (monthFunctionDeserializer == null) {
            monthFunctionDeserializer = new MonthFunctionDeserializer();
        }
        return monthFunctionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        MonthFunction monthFunction = new MonthFunction();
        // Each readProperty call must move the parser off the current field name, or this loop
        // never ends; if the parser starts on any other token, an unfilled MonthFunction is
        // returned.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            this.readProperty(reader, monthFunction, deserializationContext);
        }
        return monthFunction;
    }

    private void readProperty(JsonParser reader, MonthFunction monthFunction,
                              DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        // With only a default branch, each property name goes straight to the base
        // readPropertyValue.
        switch (propertyName) {
            default:
                super.readPropertyValue(reader, propertyName, monthFunction, deserializationContext);
        }
    }



}
