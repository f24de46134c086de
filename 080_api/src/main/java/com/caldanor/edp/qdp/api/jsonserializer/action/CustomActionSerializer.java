/*
 * Writes a CustomAction as one JSON object. It opens the object, writes the node type through the
 * inherited writeNodeType, writes the shared action properties, and then closes the object.
 */
package com.caldanor.edp.qdp.api.jsonserializer.action;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.action.CustomAction;

import java.io.IOException;

public class CustomActionSerializer extends BaseActionSerializer<CustomAction> {
    private CustomActionSerializer(){}
    public static CustomActionSerializer getInstance(){
        return new CustomActionSerializer();
    }


    /**
     * Because writeNodeType runs first, the node type is the first field of the object, ahead of
     * ID and the other shared properties.
     */
    @Override
    public void serialize(CustomAction value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
        try{
            jsonGenerator.writeStartObject();
            writeNodeType(value, jsonGenerator);
            writeProperties(value,jsonGenerator);
            jsonGenerator.writeEndObject();
        }catch (IOException e){
            // The exception is printed and rethrown, so the caller sees the failure even if the
            // object was left unclosed.
            e.printStackTrace();
            throw e;
        }
    }

}
