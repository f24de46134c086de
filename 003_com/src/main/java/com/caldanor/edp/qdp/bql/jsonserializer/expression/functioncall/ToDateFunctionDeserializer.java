/*
 * Builds a ToDateFunction from a JSON object's fields. jsonDeserialize starts from a parser
 * already on a field name and calls readProperty for each field, and readProperty hands the value
 * to the base FunctionCallDeserializer. getInstance returns one lazily created instance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.ToDateFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class ToDateFunctionDeserializer extends FunctionCallDeserializer<ToDateFunction> {
    private static ToDateFunctionDeserializer toDateFunctionDeserializer;

    private ToDateFunctionDeserializer() {
    }

    public static ToDateFunctionDeserializer getInstance() {
        if (toDateFunctionDeserializer == null) {
            toDateFunctionDeserializer = new ToDateFunctionDeserializer();
        }
        return toDateFunctionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        ToDateFunction function = new ToDateFunction();
        // When there are no fields, meaning the current token is not a field name, the loop body
        // never runs and a default ToDateFunction is returned.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, function, deserializationContext);
        }
        return function;
    }

    private void readProperty(JsonParser reader, ToDateFunction function, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        // With only a default case, every property name, including unexpected ones, is handled by
        // the base readPropertyValue.
        switch (propertyName) {
            default:
                super.readPropertyValue(reader, propertyName, function, deserializationContext);
                break;
        }
    }
}
