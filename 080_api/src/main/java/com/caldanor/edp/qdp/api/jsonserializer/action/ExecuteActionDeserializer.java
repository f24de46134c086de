/*
 * Reads an ExecuteAction from the fields of one JSON object. Each property goes to
 * BaseActionDeserializer.readPropertyValue, and any non-IO failure is wrapped in an IOException.
 */
package com.caldanor.edp.qdp.api.jsonserializer.action;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.action.ExecuteAction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class ExecuteActionDeserializer extends BaseActionDeserializer<ExecuteAction> {
    private ExecuteActionDeserializer(){}
    /**
     * This returns a fresh deserializer on every call; nothing is cached or shared.
     */
    public static ExecuteActionDeserializer getInstance(){
        return new ExecuteActionDeserializer();
    }
    @Override
    public ExecuteAction deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {

        ExecuteAction executeAction = new ExecuteAction();
        // Reading depends on the parser already being on the first FIELD_NAME. When it is on
        // START_OBJECT instead, the loop never runs and an ExecuteAction with no fields set is
        // returned.
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                readProperty(jsonParser, executeAction);
            } catch (Exception e) {
                // A failure on one property stops reading and is passed to the caller.
                if (e instanceof IOException) {
                    throw (IOException) e;
                }
                throw new IOException(e);
            }
        }
        return executeAction;
    }

    private void readProperty(JsonParser reader, ExecuteAction executeAction) throws Exception {
        String propertyName = SerializerUtils.readPropertyName(reader);
        // With only a default branch, every property name is handed to the base class, which fills
        // the common fields or skips unknown values.
        switch (propertyName) {
            default:
                super.readPropertyValue(reader, propertyName, executeAction);
        }
    }
}
