/*
 * Reads a QODtmAction from one JSON object's fields through the common BaseActionDeserializer
 * property handling. Any non-IO failure is reported as an IOException.
 */
package com.caldanor.edp.qdp.api.jsonserializer.action;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.action.QODtmAction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class QODtmActionDeserializer extends BaseActionDeserializer<QODtmAction> {
    private QODtmActionDeserializer(){}
    /**
     * A new deserializer is built on each call; the private constructor blocks direct
     * construction.
     */
    public static QODtmActionDeserializer getInstance(){
        return new QODtmActionDeserializer();
    }
    @Override
    public QODtmAction deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        QODtmAction qoAction = new QODtmAction();
        // The caller must leave the parser on the first FIELD_NAME. Reading stops at END_OBJECT,
        // which is left unconsumed, so an empty object gives a QODtmAction with nothing set.
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                readProperty(jsonParser, qoAction);
            } catch (IOException e) {
                // An IOException from the parser passes through unchanged; only other exceptions
                // are wrapped below.
                throw e;
            } catch (Exception e) {
                // A failure on one property stops reading and is passed to the caller.
                throw new IOException(e);
            }
        }
        return qoAction;
    }

    private void readProperty(JsonParser reader, QODtmAction qoAction) throws Exception {
        String propertyName = SerializerUtils.readPropertyName(reader);
        // Every property name reaches the default branch, so the base class decides whether it is
        // stored or skipped.
        switch (propertyName) {
            default:
                super.readPropertyValue(reader, propertyName, qoAction);
        }
    }
}
