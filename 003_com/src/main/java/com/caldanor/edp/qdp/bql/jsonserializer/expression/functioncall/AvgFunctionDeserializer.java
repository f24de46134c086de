/*
 * Rebuilds an AvgFunction from JSON, handing every property to the shared function-call reader in
 * FunctionCallDeserializer.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.AvgFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class AvgFunctionDeserializer extends FunctionCallDeserializer<AvgFunction>{

    /**
     * Created on the first getInstance call; later calls return this same object.
     */
    private static AvgFunctionDeserializer avgFunctionDeserializer = null;

    private AvgFunctionDeserializer() {
    }

    public static AvgFunctionDeserializer getInstance() {
        if (avgFunctionDeserializer == null) {
            avgFunctionDeserializer = new AvgFunctionDeserializer();
        }
        return avgFunctionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext){
        AvgFunction avgFunction = new AvgFunction();
        // The caller must leave the parser on the first field name. Reading stops at the first
        // token that is not a field name, so a parser starting elsewhere yields an AvgFunction
        // with nothing set.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader,avgFunction, deserializationContext);
        }
        return avgFunction;
    }

    private void readProperty(JsonParser reader, AvgFunction avgFunction, DeserializationContext deserializationContext){
        String propertyName = SerializerUtils.readPropertyName(reader);
        // AvgFunction has no properties of its own; each name is resolved, or rejected, by the
        // base reader.
        switch (propertyName){
            default:
                super.readPropertyValue(reader,propertyName,avgFunction,deserializationContext);
        }
    }
}
