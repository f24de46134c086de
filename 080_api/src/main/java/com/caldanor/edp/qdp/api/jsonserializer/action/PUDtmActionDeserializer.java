/*
 * Reads a PUDtmAction from one JSON object by sending every property through the shared
 * BaseActionDeserializer handling. Any exception that is not an IOException is wrapped in one.
 */
package com.caldanor.edp.qdp.api.jsonserializer.action;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.action.PUDtmAction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class PUDtmActionDeserializer extends BaseActionDeserializer<PUDtmAction> {
    private PUDtmActionDeserializer(){}
    /**
     * Callers get a new PUDtmActionDeserializer from each call, because the constructor is
     * private.
     */
    public static PUDtmActionDeserializer getInstance(){
        return new PUDtmActionDeserializer();
    }
    @Override
    public PUDtmAction deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        PUDtmAction pudAction = new PUDtmAction();
        // Each turn relies on readProperty moving the parser past a field and its value. The loop
        // ends on the first token that is not a field name, normally END_OBJECT, which stays
        // current for the caller.
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                readProperty(jsonParser, pudAction);
            } catch (Exception e) {
                // A failure on one property ends the read and is passed to the caller.
                throw e instanceof IOException ? (IOException) e : new IOException(e);
            }
        }

        return pudAction;
    }

    private void readProperty(JsonParser reader, PUDtmAction pudAction) throws Exception {
        String propertyName = SerializerUtils.readPropertyName(reader);
        // No property is handled here, so all names, including unknown ones, fall through to
        // super.readPropertyValue.
        switch (propertyName) {
            default:
                super.readPropertyValue(reader, propertyName, pudAction);
        }
    }
}
