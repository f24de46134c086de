/*
 * Builds a FloorFunction node from a JSON object: jsonDeserialize creates the node and keeps
 * calling readProperty while the parser rests on a field name, and readProperty reads the name and
 * hands the rest to the base reader.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.expression.functioncall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.bql.dom.expression.functioncall.FloorFunction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public class FloorFunctionDeserializer extends FunctionCallDeserializer<FloorFunction> {

    private static FloorFunctionDeserializer floorFunctionDeserializer;

    private FloorFunctionDeserializer(){

    }

    /**
     * The first call constructs the instance, and later calls reuse it.
     */
    public static FloorFunctionDeserializer getInstance(){
        if(floorFunctionDeserializer == null){
            floorFunctionDeserializer = new FloorFunctionDeserializer();
        }

        return floorFunctionDeserializer;
    }

    @Override
    public Object jsonDeserialize(JsonParser jsonParser, DeserializationContext deserializationContext)
    {
        FloorFunction floorFunction = new FloorFunction();

        // If the current token is not a field name, the node is returned with no properties set.
        while(jsonParser.getCurrentToken() == JsonToken.FIELD_NAME){
            readProperty(jsonParser, floorFunction,deserializationContext);
        }

        return floorFunction;
    }


    private void readProperty(JsonParser jsonParser, FloorFunction floorFunction,DeserializationContext deserializationContext)
    {
        String propertyName = SerializerUtils.readPropertyName(jsonParser);
        // Every name reaches the default branch and so goes to the base reader.
        switch (propertyName){
            default:
                super.readPropertyValue(jsonParser, propertyName, floorFunction, deserializationContext);
                break;
        }
    }

}
