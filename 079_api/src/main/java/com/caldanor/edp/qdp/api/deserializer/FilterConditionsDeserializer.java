/*
 * Reads a JSON array of filter-condition objects into a list, passing each element to the shared
 * FilterConditionDeserializer, and returns null for a JSON null. Each delegate call consumes one
 * whole object, so the loop runs while the current token opens another object; an empty array
 * gives an empty list, not null.
 */
package com.caldanor.edp.qdp.api.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FilterConditionsDeserializer extends JsonDeserializer<List<FilterCondition>> {

  private static FilterConditionsDeserializer filterConditionsDeserializer;

  public static FilterConditionsDeserializer getInstance() {
    if (filterConditionsDeserializer == null) {
      filterConditionsDeserializer = new FilterConditionsDeserializer();
    }
    return filterConditionsDeserializer;
  }

  @Override
  public List<FilterCondition> deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
    List<FilterCondition> filterConditions = new ArrayList<>();
    FilterConditionDeserializer deserializer = FilterConditionDeserializer.getInstance();
    if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
      SerializerUtils.readPropertyValue(jsonParser);
      return null;
    }
    SerializerUtils.readArrayStart(jsonParser);
    // The loop stops at the first element that is not an object, e.g. the null inside [{...},
    // null], and readArrayEnd is then reached on that token.
    while (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
      FilterCondition filterCondition = deserializer.deserialize(jsonParser, deserializationContext);
      filterConditions.add(filterCondition);
    }
    SerializerUtils.readArrayEnd(jsonParser);

    return filterConditions;
  }


}
