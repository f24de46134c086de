/*
 * Reads a RightFunction from a JSON object by looping over its field names and letting the
 * function-call base class read and store each property on the new node.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.RightFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class RightFunctionDeserializer extends FunctionCallDeserializer<RightFunction> {
    /**
     * Null until getInstance first creates it; every call after that gets the same object.
     */
    private static RightFunctionDeserializer rightFunctionDeserializer;

    private RightFunctionDeserializer() {}

    public static RightFunctionDeserializer getInstance() {
        if (rightFunctionDeserializer == null) {
            rightFunctionDeserializer = new RightFunctionDeserializer();
        }
        return rightFunctionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        // Built per call, so nothing from one read carries into the next through the shared
        // instance.
        RightFunction rightFunction = new RightFunction();
        // readProperty has to move the parser past each property or this loop never ends; a
        // starting token other than a field name returns the RightFunction untouched.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            this.readProperty(reader, rightFunction, deserializationContext);
        }
        return rightFunction;
    }

    private void readProperty(JsonParser reader, RightFunction rightFunction,
                              DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        // No cases of its own, so all names go to the base readPropertyValue.
        switch (propertyName) {
            default:
                super.readPropertyValue(reader, propertyName, rightFunction, deserializationContext);
        }
    }



}
