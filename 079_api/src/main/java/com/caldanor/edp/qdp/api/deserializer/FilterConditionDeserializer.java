/*
 * Reads one filter condition from a JSON object, or null from a JSON null, by walking the parser
 * token by token instead of binding fields. deserialize checks the current token, opens the
 * object, and hands each field to readProperty until the current token is no longer a FIELD_NAME,
 * then closes the object. readProperty matches the name exactly, calls a typed SerializerUtils
 * reader, and steps over unrecognized fields so the loop can go on. The parser must already stand
 * on the object's first token when deserialize is called, since nothing advances it beforehand.
 */
package com.caldanor.edp.qdp.api.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.cef.entity.condition.ExpressCompareType;
import com.caldanor.edp.cef.entity.condition.ExpressRelationType;
import com.caldanor.edp.cef.entity.condition.ExpressValueType;
import com.caldanor.edp.cef.entity.condition.FilterCondition;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class FilterConditionDeserializer extends JsonDeserializer<FilterCondition> {

  /**
   * Shared instance, created on the first getInstance call and reused after that; the class keeps
   * no parsing state in fields, as all of it lives in the parser and local variables.
   */
  private static FilterConditionDeserializer filterConditionDeserializer;

  public static FilterConditionDeserializer getInstance() {
    if (filterConditionDeserializer == null) {
      filterConditionDeserializer = new FilterConditionDeserializer();
    }
    return filterConditionDeserializer;
  }

  @Override
  public FilterCondition deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
    FilterCondition filterCondition = new FilterCondition();
    if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
      SerializerUtils.readPropertyValue(jsonParser);
      return null;
    }
    SerializerUtils.readObjectStart(jsonParser);
    // Each readProperty call must leave the parser on the next FIELD_NAME or on END_OBJECT,
    // otherwise this loop would stop early and readObjectEnd would be reached mid-object.
    while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
      readProperty(jsonParser, deserializationContext, filterCondition);
    }
    SerializerUtils.readObjectEnd(jsonParser);

    return filterCondition;
  }

  private void readProperty(JsonParser jsonParser, DeserializationContext deserializationContext, FilterCondition filterCondition) throws IOException {
    String propertyName = SerializerUtils.readPropertyName(jsonParser);
    switch (propertyName) {
      case "filterField":
        filterCondition.setFilterField(SerializerUtils.readPropertyValue_String(jsonParser));
        break;
      case "value":
        filterCondition.setValue(SerializerUtils.readPropertyValue_String(jsonParser));
        break;
      case "lBracketCount":
        filterCondition.setlBracketCount(SerializerUtils.readPropertyValue_Integer(jsonParser, 0));
        break;
      case "rBracketCount":
        filterCondition.setRBracketCount(SerializerUtils.readPropertyValue_Integer(jsonParser, 0));
        break;
      case "relation":
        filterCondition.setRelation(SerializerUtils.readEnum(jsonParser, ExpressRelationType.class, ExpressRelationType.values(), ExpressRelationType.Empty));
        break;
      case "expresstype":
        filterCondition.setExpresstype(SerializerUtils.readEnum(jsonParser, ExpressValueType.class, ExpressValueType.values(), ExpressValueType.Value));
        break;
      case "compare":
        filterCondition.setCompare(SerializerUtils.readEnum(jsonParser, ExpressCompareType.class, ExpressCompareType.values(), ExpressCompareType.Equal));
        break;
      default:
        // Scalar token names all start with VALUE_ (VALUE_STRING, VALUE_NUMBER_INT, VALUE_NULL and
        // so on), so one nextToken steps over them; e.g. "note": 5 moves from VALUE_NUMBER_INT
        // straight on to the next field name.
        if(jsonParser.getCurrentToken().toString().toLowerCase().contains("value")){
          jsonParser.nextToken();
        } else if (jsonParser.getCurrentToken().isStructStart()) {
          // Nested objects and arrays are skipped whole, ending on the token after them.
          jsonParser.skipChildren();
          jsonParser.nextToken();
        }
        break;
    }
  }

}
