/*
 * Writes a QODtmAction as a JSON object: opening brace, node type, the shared action properties
 * from BaseActionSerializer, then the closing brace.
 */
package com.caldanor.edp.qdp.api.jsonserializer.action;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.action.QODtmAction;

import java.io.IOException;

public class QODtmActionSerializer extends BaseActionSerializer<QODtmAction> {
    private QODtmActionSerializer(){}
    public static QODtmActionSerializer getInstance(){
        // Each call hands back a new serializer instance.
        return new QODtmActionSerializer();
    }
    @Override
    public void serialize(QODtmAction action, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        try{
            jsonGenerator.writeStartObject();
            // The node type is written before the common properties, so it appears first in the
            // output object.
            writeNodeType(action, jsonGenerator);
            writeProperties(action,jsonGenerator);
            jsonGenerator.writeEndObject();
        }catch (IOException e){
            // The exception is printed and rethrown, so the caller sees the failure when the
            // object was left unclosed.
            e.printStackTrace();
            throw e;
        }
    }
}
