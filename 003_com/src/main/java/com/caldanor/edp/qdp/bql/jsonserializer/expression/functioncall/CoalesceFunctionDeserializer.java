/*
 * Rebuilds a CoalesceFunction from JSON. Each property name is read and forwarded to
 * FunctionCallDeserializer, which owns every property a CoalesceFunction carries.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.CoalesceFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class CoalesceFunctionDeserializer extends FunctionCallDeserializer<CoalesceFunction>{

    /**
     * Created on the first getInstance call; later calls return this same object.
     */
    private static CoalesceFunctionDeserializer coalesceFunctionDeserializer = null;

    private CoalesceFunctionDeserializer() {
    }

    public static CoalesceFunctionDeserializer getInstance() {
        if (coalesceFunctionDeserializer == null) {
            coalesceFunctionDeserializer = new CoalesceFunctionDeserializer();
        }
        return coalesceFunctionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext){
        CoalesceFunction coalesceFunction = new CoalesceFunction();
        // Expects the parser to be on the first field name, and each readProperty call must move
        // it on to the next field name or beyond the last one. A parser starting on another token
        // gives back a CoalesceFunction with no properties.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader,coalesceFunction, deserializationContext);
        }
        return coalesceFunction;
    }

    private void readProperty(JsonParser reader, CoalesceFunction coalesceFunction, DeserializationContext deserializationContext){
        String propertyName = SerializerUtils.readPropertyName(reader);
        // The switch has only a default branch, so the base reader accepts or rejects every name.
        switch (propertyName){
            default:
                super.readPropertyValue(reader,propertyName,coalesceFunction,deserializationContext);
        }
    }
}
