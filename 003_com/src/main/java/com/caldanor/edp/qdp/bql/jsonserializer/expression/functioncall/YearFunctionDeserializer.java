/*
 * Reads a YearFunction from JSON. Each field is read in turn, and its name and value are passed to
 * the base FunctionCallDeserializer. The parser must already be on a field name when
 * jsonDeserialize starts. A single instance is created lazily by getInstance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.YearFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class YearFunctionDeserializer extends FunctionCallDeserializer<YearFunction> {
    private static YearFunctionDeserializer yearFunctionDeserializer;

    private YearFunctionDeserializer() {
    }

    public static YearFunctionDeserializer getInstance() {
        if (yearFunctionDeserializer == null) {
            yearFunctionDeserializer = new YearFunctionDeserializer();
        }
        return yearFunctionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        YearFunction function = new YearFunction();
        // This loop keeps running while the current token is a field name, so it relies on
        // readProperty to move past each value; an object with no fields returns an untouched
        // YearFunction.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, function, deserializationContext);
        }
        return function;
    }

    private void readProperty(JsonParser reader, YearFunction yearFunction, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        // This switch has no named cases, so the default branch passes every property to the base
        // readPropertyValue.
        switch (propertyName) {

            default:
                super.readPropertyValue(reader, propertyName, yearFunction, deserializationContext);
                break;
        }
    }
}
