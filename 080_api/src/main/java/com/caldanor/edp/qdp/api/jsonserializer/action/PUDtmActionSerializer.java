/*
 * Turns a PUDtmAction into one JSON object holding its node type and the shared action properties,
 * in that order.
 */
package com.caldanor.edp.qdp.api.jsonserializer.action;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.action.PUDtmAction;

import java.io.IOException;

public class PUDtmActionSerializer extends BaseActionSerializer<PUDtmAction> {
    private PUDtmActionSerializer(){}
    /**
     * This creates a new serializer on every call rather than returning a shared one.
     */
    public static PUDtmActionSerializer getInstance(){
        return new PUDtmActionSerializer();
    }
    @Override
    public void serialize(PUDtmAction value, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
        // Opening and closing happen in this method, so writeProperties is always called with an
        // object already open.
        try{
            jsonGenerator.writeStartObject();
            writeNodeType(value, jsonGenerator);
            writeProperties(value,jsonGenerator);
            jsonGenerator.writeEndObject();
        }catch (IOException e){
            // The exception is rethrown so the caller sees the failure when the
            // object was left unclosed.
            throw e;
        }

    }
}
