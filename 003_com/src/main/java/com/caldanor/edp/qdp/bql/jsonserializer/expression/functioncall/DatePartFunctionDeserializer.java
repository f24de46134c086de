/*
 * Deserializes a DatePartFunction node: a new node is created, then readProperty runs for each
 * field name in turn, and each property value is read by the base function-call deserializer.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DatePartFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class DatePartFunctionDeserializer extends FunctionCallDeserializer<DatePartFunction> {

    private static DatePartFunctionDeserializer datePartFunctionDeserializer;

    private DatePartFunctionDeserializer(){

    }

    /**
     * Builds the instance on first use and returns that same instance on later calls.
     */
    public static DatePartFunctionDeserializer getInstance(){
        if(datePartFunctionDeserializer == null){
            datePartFunctionDeserializer = new DatePartFunctionDeserializer();
        }

        return datePartFunctionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser jsonParser, DeserializationContext deserializationContext)
    {
        DatePartFunction datePartFunction = new DatePartFunction();
        // Runs until the current token is no longer a field name, so an object without fields
        // gives a node with nothing set.
        while(jsonParser.getCurrentToken() == JsonToken.FIELD_NAME){
            readProperty(jsonParser, datePartFunction,deserializationContext);
        }

        return datePartFunction;
    }

    private void readProperty(JsonParser jsonParser, DatePartFunction datePartFunction,DeserializationContext deserializationContext)
    {
        String propertyName = SerializerUtils.readPropertyName(jsonParser);
        // Only the default branch exists, so the base reader handles every name.
        switch (propertyName){
            default:
                super.readPropertyValue(jsonParser, propertyName, datePartFunction, deserializationContext);
                break;
        }
    }
}
