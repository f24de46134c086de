/*
 * Builds a SumFunction from JSON field by field, passing each field to the base
 * FunctionCallDeserializer. jsonDeserialize expects the parser to be positioned on a field name
 * already. It calls readProperty for as long as that holds.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.SumFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class SumFunctionDeserializer extends FunctionCallDeserializer<SumFunction> {
    private static SumFunctionDeserializer sumFunctionDeserializer;

    private SumFunctionDeserializer() {

    }
    public static SumFunctionDeserializer getInstance(){
        if(sumFunctionDeserializer==null){
            sumFunctionDeserializer=new SumFunctionDeserializer();
        }
        return sumFunctionDeserializer;
    }
    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        SumFunction function = new SumFunction();
        // If the object has no fields, or the parser is not on a field name, the result is a
        // SumFunction with its default state. Each readProperty call must move the parser forward,
        // or this loop never ends.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader, function, deserializationContext);
        }
        return function;
    }

    private void readProperty(JsonParser reader, SumFunction function, DeserializationContext deserializationContext) {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            default:
                super.readPropertyValue(reader, propertyName, function, deserializationContext);
                break;
        }
    }
}
