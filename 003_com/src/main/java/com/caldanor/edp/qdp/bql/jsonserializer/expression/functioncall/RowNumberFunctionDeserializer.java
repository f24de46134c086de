/*
 * Builds a RowNumberFunction from the JSON fields the parser is on, passing every field to the
 * function-call base class, which reads its value onto the new node.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.RowNumberFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class RowNumberFunctionDeserializer extends FunctionCallDeserializer<RowNumberFunction> {

    /**
     * Null until the first getInstance call; afterwards that call always returns this object, and
     * the private constructor allows no other instance.
     */
    private static RowNumberFunctionDeserializer rowNumberFunctionDeserializer;

    private RowNumberFunctionDeserializer() {}

    public static RowNumberFunctionDeserializer getInstance() {
        if (rowNumberFunctionDeserializer == null) {
            rowNumberFunctionDeserializer = new RowNumberFunctionDeserializer();
        }
        return rowNumberFunctionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        // Local to this call, so the shared deserializer keeps nothing between reads.
        RowNumberFunction rowNumberFunction = new RowNumberFunction();
        // Ends at the first token that is not a field name, so readProperty must advance past each
        // property; starting on any other token returns the node with nothing read.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            this.readProperty(reader, rowNumberFunction, deserializationContext);
        }
        return rowNumberFunction;
    }

    private void readProperty(JsonParser reader, RowNumberFunction rowNumberFunction,
                              DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        // The switch holds only a default branch, so each property name, known or not, reaches the
        // base readPropertyValue.
        switch (propertyName) {
            default:
                super.readPropertyValue(reader, propertyName, rowNumberFunction, deserializationContext);
        }
    }



}
