/*
 * Reads a SubStringFunction from a JSON object, taking one field name at a time and handing each
 * to the shared function-call reading in the base class until no field name remains.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.SubStringFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class SubStringFunctionDeserializer extends FunctionCallDeserializer<SubStringFunction> {
    /**
     * Holds the only instance; getInstance creates it on first use and returns it on every later
     * call.
     */
    private static SubStringFunctionDeserializer subStringFunctionDeserializer;

    private SubStringFunctionDeserializer() {}

    public static SubStringFunctionDeserializer getInstance() {
        if (subStringFunctionDeserializer == null) {
            subStringFunctionDeserializer = new SubStringFunctionDeserializer();
        }
        return subStringFunctionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        // A new node per call, so the single shared deserializer carries no state from one read to
        // the next.
        SubStringFunction subStringFunction = new SubStringFunction();
        // Depends on readProperty moving the parser past each property; if the first token is not
        // a field name, the SubStringFunction comes back with nothing read.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            this.readProperty(reader, subStringFunction, deserializationContext);
        }
        return subStringFunction;
    }

    private void readProperty(JsonParser reader, SubStringFunction subStringFunction,
                              DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        // With no named cases, all property names fall to the base readPropertyValue.
        switch (propertyName) {
            default:
                super.readPropertyValue(reader, propertyName, subStringFunction, deserializationContext);
        }
    }



}
