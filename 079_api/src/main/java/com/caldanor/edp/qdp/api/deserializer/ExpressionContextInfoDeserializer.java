/*
 * Reads a flat JSON object into a string-to-string map, taking each property name as a key and
 * reading its value as a string. A JSON null gives null, and {} gives an empty map.
 */
package com.caldanor.edp.qdp.api.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;
import java.util.HashMap;

public class ExpressionContextInfoDeserializer extends JsonDeserializer<HashMap<String, String>> {
    /**
     * A shared instance made lazily because the constructor is private.
     */
    private static ExpressionContextInfoDeserializer expressionContextInfoDeserializer;

    private ExpressionContextInfoDeserializer() {

    }

    public static ExpressionContextInfoDeserializer getInstance() {
        if (expressionContextInfoDeserializer == null) {
            expressionContextInfoDeserializer = new ExpressionContextInfoDeserializer();
        }
        return expressionContextInfoDeserializer;
    }
    @Override
    public HashMap<String, String> deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
        HashMap<String, String> expressionContextInfo = new HashMap<>();
        // The null token is consumed so that the parser moves past it before returning.
        if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            SerializerUtils.readPropertyValue(jsonParser);
            return null;
        }
        SerializerUtils.readObjectStart(jsonParser);
        // Loops while the current token is a property name. Closing the object or running out of
        // tokens ends the loop, and readObjectEnd then handles that token.
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME
        ) {
            String propName = SerializerUtils.readPropertyName(jsonParser);
            String value = SerializerUtils.readPropertyValue_String(jsonParser);
            // A repeated key overwrites the earlier value, so {"a":"x","a":"y"} ends with a mapped
            // to y.
            expressionContextInfo.put(propName, value);
        }
        SerializerUtils.readObjectEnd(jsonParser);
        return expressionContextInfo;
    }
}
