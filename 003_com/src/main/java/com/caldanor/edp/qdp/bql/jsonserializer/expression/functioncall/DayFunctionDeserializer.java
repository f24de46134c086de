/*
 * Reads a DayFunction node from JSON by looping over field names and sending each one to
 * readProperty, which forwards the name and parser to the base function-call reader.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.DayFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class DayFunctionDeserializer extends FunctionCallDeserializer<DayFunction> {

    private static DayFunctionDeserializer dayFunctionDeserializer;

    private DayFunctionDeserializer(){

    }

    /**
     * Lazily creates the single instance kept in the static field.
     */
    public static DayFunctionDeserializer getInstance(){
        if(dayFunctionDeserializer == null){
            dayFunctionDeserializer = new DayFunctionDeserializer();
        }

        return dayFunctionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser jsonParser, DeserializationContext deserializationContext)
    {
        DayFunction dayFunction = new DayFunction();

        // The loop depends on readProperty moving the parser past each property, and it exits on
        // the first token that is not a field name.
        while(jsonParser.getCurrentToken() == JsonToken.FIELD_NAME){
            readProperty(jsonParser, dayFunction,deserializationContext);
        }

        return dayFunction;
    }

    private void readProperty(JsonParser jsonParser, DayFunction dayFunction,DeserializationContext deserializationContext)
    {
        String propertyName = SerializerUtils.readPropertyName(jsonParser);
        // There is no specific case, so every property falls through to the base reader.
        switch (propertyName){
            default:
                super.readPropertyValue(jsonParser, propertyName, dayFunction, deserializationContext);
                break;
        }
    }

}
