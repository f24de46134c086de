/*
 * Serializes an ExecuteAction as a single JSON object in a fixed order: start object, node type
 * from the inherited writeNodeType, the shared action properties, end object.
 */
package com.caldanor.edp.qdp.api.jsonserializer.action;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.action.ExecuteAction;

import java.io.IOException;

public class ExecuteActionSerializer extends BaseActionSerializer<ExecuteAction> {
    private ExecuteActionSerializer(){}
    public static ExecuteActionSerializer getInstance(){
        return new ExecuteActionSerializer();
    }
    @Override
    public void serialize(ExecuteAction value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
        // If any write fails, the matching writeEndObject is never reached, and the generator is
        // left inside an open object.
        try{
            jsonGenerator.writeStartObject();
            writeNodeType(value, jsonGenerator);
            writeProperties(value,jsonGenerator);
            jsonGenerator.writeEndObject();
        }catch (IOException e){
            // The exception is printed and rethrown, so the caller sees the failure if the
            // object was left unclosed.
            e.printStackTrace();
            throw e;
        }

    }
}
