/*
 * Builds a CustomAction from the fields of one JSON object by passing each property to the shared
 * BaseActionDeserializer logic, and turns any failure into an IOException.
 */
package com.caldanor.edp.qdp.api.jsonserializer.action;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.action.CustomAction;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class CustomActionDeserializer extends BaseActionDeserializer<CustomAction> {
    private CustomActionDeserializer(){}
    /**
     * Each call returns a new instance, and the private constructor makes this the only way to get
     * one.
     */
    public static CustomActionDeserializer getInstance(){
        return new CustomActionDeserializer();
    }
    @Override
    public CustomAction deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        CustomAction customAction = new CustomAction();
        // The loop runs only while the parser sits on a field name, so the caller must already be
        // past START_OBJECT. It stops at END_OBJECT without consuming it, and an object with no
        // fields gives an empty CustomAction.
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                readProperty(jsonParser, customAction);
            } catch (Exception e) {
                // A failure on one property stops reading and is passed to the caller.
                throw e instanceof IOException ? (IOException) e : new IOException(e);
            }
        }

        return customAction;
    }

    private void readProperty(JsonParser reader, CustomAction customAction) throws Exception {
        String propertyName = SerializerUtils.readPropertyName(reader);
        // The switch has no named cases, so every property, known or not, goes to the base class.
        switch (propertyName) {
            default:
                super.readPropertyValue(reader, propertyName, customAction);
        }
    }
}
