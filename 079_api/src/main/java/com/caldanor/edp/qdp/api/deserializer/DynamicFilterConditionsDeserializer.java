/*
 * Reads a JSON array of dynamic filter conditions into a list. Each element is handed to
 * DynamicFilterConditionDeserializer's shared instance, and this class only handles the array
 * brackets and null.
 */
package com.caldanor.edp.qdp.api.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.qdp.api.datasrc.DynamicFilterCondition;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DynamicFilterConditionsDeserializer extends JsonDeserializer<List<DynamicFilterCondition>> {
    /**
     * A shared instance made lazily by getInstance. It is also reachable by new, because no
     * private constructor is declared.
     */
    private static DynamicFilterConditionsDeserializer dynamicFilterConditionsDeserializer;

    public static DynamicFilterConditionsDeserializer getInstance() {
        if (dynamicFilterConditionsDeserializer == null) {
            dynamicFilterConditionsDeserializer = new DynamicFilterConditionsDeserializer();
        }
        return dynamicFilterConditionsDeserializer;
    }

    @Override
    public List<DynamicFilterCondition> deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
        List<DynamicFilterCondition> dynamicFilterConditions = new ArrayList<>();
        DynamicFilterConditionDeserializer deserializer = DynamicFilterConditionDeserializer.getInstance();
        // A JSON null consumes its token and yields null. An empty array [] yields an empty list.
        if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            SerializerUtils.readPropertyValue(jsonParser);
            return null;
        }
        SerializerUtils.readArrayStart(jsonParser);
        while (jsonParser.getCurrentToken() == JsonToken.START_OBJECT
        ) {
            // The element deserializer must consume the whole object, including its closing brace,
            // because this loop never calls readObjectEnd and tests the next token straight away.
            DynamicFilterCondition filterCondition = deserializer.deserialize(jsonParser, deserializationContext);
            dynamicFilterConditions.add(filterCondition);
        }
        SerializerUtils.readArrayEnd(jsonParser);
        return dynamicFilterConditions;
    }
}
