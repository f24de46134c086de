/*
 * Reads a NewIDFunction node from JSON by consuming field after field and delegating every one to
 * the function-call base class, which fills the node in place.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.NewIDFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class NewIDFunctionDeserializer extends FunctionCallDeserializer<NewIDFunction> {

    /**
     * Set lazily by getInstance; the private constructor leaves that method as the only source of
     * instances.
     */
    private static NewIDFunctionDeserializer newIDFunctionDeserializer;

    private NewIDFunctionDeserializer() {}

    public static NewIDFunctionDeserializer getInstance() {
        if (newIDFunctionDeserializer == null) {
            newIDFunctionDeserializer = new NewIDFunctionDeserializer();
        }
        return newIDFunctionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        // The node is local to this call, so the one shared deserializer keeps no state between
        // calls.
        NewIDFunction newIDFunction = new NewIDFunction();
        // Stops at the first token that is not a field name, so readProperty must advance the
        // parser past each property; an empty object yields a bare NewIDFunction.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            this.readProperty(reader, newIDFunction, deserializationContext);
        }
        return newIDFunction;
    }

    private void readProperty(JsonParser reader, NewIDFunction newIDFunction,
                              DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        // No named cases exist, so every property name reaches the base readPropertyValue.
        switch (propertyName) {
            default:
                super.readPropertyValue(reader, propertyName, newIDFunction, deserializationContext);
        }
    }



}
