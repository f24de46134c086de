/*
 * Reads a JSON object into a map keyed by property name. A nested object becomes a FieldMapInfo
 * through FieldMapInfoDeserilaizer, and any other value is read as a string. A JSON null gives
 * null, and {} gives an empty map.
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

public class FieldMappingDeserializer extends JsonDeserializer<HashMap<String, Object>> {
    /**
     * A shared instance made lazily because the constructor is private.
     */
    private static FieldMappingDeserializer fieldMappingDeserializer;

    private FieldMappingDeserializer() {

    }

    public static FieldMappingDeserializer getInstance() {
        if (fieldMappingDeserializer == null) {
            fieldMappingDeserializer = new FieldMappingDeserializer();
        }
        return fieldMappingDeserializer;
    }

    @Override
    public HashMap<String, Object> deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
        HashMap<String, Object> fieldMapping = new HashMap<>();
        if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            SerializerUtils.readPropertyValue(jsonParser);
            return null;
        }
        SerializerUtils.readObjectStart(jsonParser);
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME
        ) {
            Object value;
            String propName = SerializerUtils.readPropertyName(jsonParser);
            // Chooses by the value's first token, so {"a":{"mapType":...},"b":"c"} maps a to a
            // FieldMapInfo and b to the string c.
            if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
                // The nested deserializer consumes the object up to its closing brace, so the loop
                // then resumes at the next property name.
                value = FieldMapInfoDeserilaizer.getInstance().deserialize(jsonParser, deserializationContext);
                fieldMapping.put(propName, value);
            }else {
                value = SerializerUtils.readPropertyValue_String(jsonParser);
                // A repeated key replaces the earlier entry, whichever kind it held.
                fieldMapping.put(propName, value);
            }
        }
        SerializerUtils.readObjectEnd(jsonParser);
        return fieldMapping;
    }
}
