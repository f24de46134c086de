/*
 * Reads a JSON array of strings into a new list, or returns null for a JSON null, through one
 * shared instance that is created on first use.
 */
package com.caldanor.edp.qdp.api.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RefBEModelIDsDeserializer extends JsonDeserializer<List<String>> {
    private static RefBEModelIDsDeserializer refBEModelIDsDeserializer;
    public static RefBEModelIDsDeserializer getInstance(){
        // Created on the first call and kept in the static field for every later call.
        if(refBEModelIDsDeserializer == null){
          refBEModelIDsDeserializer = new RefBEModelIDsDeserializer();
        }
        return refBEModelIDsDeserializer;
    }

    @Override
    public List<String> deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
        List<String> refBEModelIDs = new ArrayList<>();
        // A null is read past and returned as null, while an empty array gives an empty list.
        if(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL){
            SerializerUtils.readPropertyValue(jsonParser);
            return null;
        }
        SerializerUtils.readArrayStart(jsonParser);
        // Collects only consecutive string elements, so ["a","b"] gives [a, b]; the first
        // non-string token ends the loop and is left for readArrayEnd.
        while(jsonParser.getCurrentToken() == JsonToken.VALUE_STRING){
            String value = SerializerUtils.readPropertyValue_String(jsonParser);
            refBEModelIDs.add(value);
        }
        SerializerUtils.readArrayEnd(jsonParser);
        return refBEModelIDs;
    }
}
