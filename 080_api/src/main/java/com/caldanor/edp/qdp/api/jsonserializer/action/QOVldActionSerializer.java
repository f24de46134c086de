/*
 * Serializes a QOVldAction into one JSON object made of the node type followed by the shared
 * action properties.
 */
package com.caldanor.edp.qdp.api.jsonserializer.action;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.action.QOVldAction;

import java.io.IOException;

public class QOVldActionSerializer extends BaseActionSerializer<QOVldAction> {
    private QOVldActionSerializer(){}
    public static QOVldActionSerializer getInstance(){
        // This returns a separate serializer object on each call.
        return new QOVldActionSerializer();
    }
    @Override
    public void serialize(QOVldAction action, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // When a write throws, writeEndObject is skipped, so the output ends inside an unclosed
        // object.
        try{
            jsonGenerator.writeStartObject();
            writeNodeType(action, jsonGenerator);
            writeProperties(action,jsonGenerator);
            jsonGenerator.writeEndObject();
        }catch (IOException e){
            // The exception is rethrown so the caller sees the failure when the
            // object was left unclosed.
            throw e;
        }
    }
}
