/*
 * Builds a QOVldAction from the fields of one JSON object, with each property read by the shared
 * BaseActionDeserializer logic. Non-IO failures are wrapped as IOException.
 */
package com.caldanor.edp.qdp.api.jsonserializer.action;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.action.QOVldAction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class QOVldActionDeserializer extends BaseActionDeserializer<QOVldAction> {
    private QOVldActionDeserializer(){}
    /**
     * A new deserializer comes back from each call; the private constructor leaves no other way to
     * get one.
     */
    public static QOVldActionDeserializer getInstance(){
        return new QOVldActionDeserializer();
    }
    @Override
    public QOVldAction deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        QOVldAction qoAction = new QOVldAction();
        // Only a current FIELD_NAME token keeps the loop going, so the parser must already be past
        // START_OBJECT. The terminating END_OBJECT stays as the current token for the caller.
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                readProperty(jsonParser, qoAction);
            } catch (Exception e) {
                // A failure on one property stops reading and is passed on to the caller as an
                // IOException.
                throw e instanceof IOException ? (IOException) e : new IOException(e);
            }
        }
        return qoAction;
    }

    private void readProperty(JsonParser reader, QOVldAction qoAction) throws Exception {
        String propertyName = SerializerUtils.readPropertyName(reader);
        // There are no cases of its own, so the base class receives every property name and stores
        // or skips it.
        switch (propertyName) {
            default:
                super.readPropertyValue(reader, propertyName, qoAction);
        }
    }
}
