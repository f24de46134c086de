/*
 * Reads a flat JSON object of name-to-string pairs into a HashMap, returning null for a JSON null.
 * Each pass reads one field name and then its value through the string reader, and the loop goes
 * on while the parser stands on another field name.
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

public class ParamMappingDeserializer  extends JsonDeserializer<HashMap<String, String>> {

  private static ParamMappingDeserializer paramMappingDeserializer;

  private ParamMappingDeserializer() {

  }

  public static ParamMappingDeserializer getInstance() {
    if (paramMappingDeserializer == null) {
      paramMappingDeserializer = new ParamMappingDeserializer();
    }
    return paramMappingDeserializer;
  }

  @Override
  public HashMap<String, String> deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
    HashMap<String, String> paramMapping = new HashMap<>();
    if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
      SerializerUtils.readPropertyValue(jsonParser);
      return null;
    }
    SerializerUtils.readObjectStart(jsonParser);
    while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
      String propName = SerializerUtils.readPropertyName(jsonParser);
      String value = SerializerUtils.readPropertyValue_String(jsonParser);
      // A repeated key keeps only its last value: {"p":"1","p":"2"} maps p to "2". The HashMap
      // does not keep the JSON field order.
      paramMapping.put(propName, value);
    }
    SerializerUtils.readObjectEnd(jsonParser);
    return paramMapping;
  }

}
