/*
 * Builds a GetDateFunction from a JSON object. It creates an empty node, then, while the reader
 * sits on a field name, reads the name and hands it with the node to readPropertyValue in
 * FunctionCallDeserializer. A single instance is created lazily through getInstance.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.GetDateFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class GetDateFunctionDeserializer extends FunctionCallDeserializer<GetDateFunction> {
    private static GetDateFunctionDeserializer getDateFunctionDeserializer;
    private GetDateFunctionDeserializer(){

    }

    public static GetDateFunctionDeserializer getInstance(){
        if(getDateFunctionDeserializer == null)
            getDateFunctionDeserializer = new GetDateFunctionDeserializer();

        return getDateFunctionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser reader, DeserializationContext deserializationContext) {
        GetDateFunction getDateFunction=new GetDateFunction();
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(reader,getDateFunction,deserializationContext);
        }

        return getDateFunction;
    }

    private void readProperty(JsonParser reader, GetDateFunction getDateFunction ,DeserializationContext deserializationContext){
        String propertyName = SerializerUtils.readPropertyName(reader);
        // The switch has only a default branch, so every name, known or not, reaches the shared
        // handler, which throws for names it does not recognise.
        switch (propertyName){
            default:
                break;
        }

        super.readPropertyValue(reader,propertyName,getDateFunction,deserializationContext);
    }
}
