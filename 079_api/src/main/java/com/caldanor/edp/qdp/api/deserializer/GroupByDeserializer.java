/*
 * Reads a JSON array of strings into a list in array order; a JSON null yields null and [] yields
 * an empty list.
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

public class GroupByDeserializer extends JsonDeserializer<List<String>> {

  private static GroupByDeserializer groupByDeserializer;

  /**
   * Private, so instances come only from getInstance.
   */
  private GroupByDeserializer() {

  }

  public static GroupByDeserializer getInstance() {
    if (groupByDeserializer == null) {
      groupByDeserializer = new GroupByDeserializer();
    }
    return groupByDeserializer;
  }

  @Override
  public List<String> deserialize(JsonParser jsonParser, DeserializationContext ctxt) throws IOException, JsonProcessingException {

    List<String> list = new ArrayList<>();
    if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
      SerializerUtils.readPropertyValue(jsonParser);
      return null;
    }
    SerializerUtils.readArrayStart(jsonParser);
    // Only string elements keep the loop going: in ["a", 1] the number ends it after "a" is added,
    // and readArrayEnd is then called on that number.
    while (jsonParser.getCurrentToken() == JsonToken.VALUE_STRING) {
      String value = SerializerUtils.readPropertyValue_String(jsonParser);
      list.add(value);
    }
    SerializerUtils.readArrayEnd(jsonParser);
    return list;
  }

}
