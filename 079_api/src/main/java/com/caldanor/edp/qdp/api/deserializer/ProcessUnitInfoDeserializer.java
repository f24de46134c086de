/*
 * Reads one process-unit description from a JSON object, or null from a JSON null. deserialize
 * opens the object and calls readProperty per field until no FIELD_NAME remains, then closes it;
 * readProperty dispatches on the exact field name to string, boolean or enum readers from
 * SerializerUtils and steps over unrecognized fields. ProcessUnitInfoMapDeserializer uses it as
 * its per-entry reader, so it must leave the parser just after the object it read.
 */
package com.caldanor.edp.qdp.api.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.qdp.api.QOInitial.ProcessUnitInfo;
import com.caldanor.edp.qdp.api.QOInitial.ProcessUnitType;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class ProcessUnitInfoDeserializer extends JsonDeserializer<ProcessUnitInfo> {

  /**
   * Created on the first getInstance call and reused; it holds no per-call state.
   */
  private static ProcessUnitInfoDeserializer deserializer;

  public static ProcessUnitInfoDeserializer getInstance() {
    if (deserializer == null) {
      deserializer = new ProcessUnitInfoDeserializer();
    }
    return deserializer;
  }

  @Override
  public ProcessUnitInfo deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
    ProcessUnitInfo processUnitInfo = new ProcessUnitInfo();
    // The null check has to come before readObjectStart, because the parser is expected to stand
    // on the value's first token, not before it.
    if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
      SerializerUtils.readPropertyValue(jsonParser);
      return null;
    }
    SerializerUtils.readObjectStart(jsonParser);
    while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
      readProperty(jsonParser, deserializationContext, processUnitInfo);
    }
    SerializerUtils.readObjectEnd(jsonParser);
    return processUnitInfo;
  }

  private void readProperty(JsonParser jsonParser, DeserializationContext context, ProcessUnitInfo processUnitInfo) throws IOException {
    String propertyName = SerializerUtils.readPropertyName(jsonParser);
    // Names are matched case-sensitively, so a key such as "ProcessUnitType" falls through to the
    // default branch and is skipped rather than set.
    switch (propertyName) {
      case "id":
        processUnitInfo.setId(SerializerUtils.readPropertyValue_String(jsonParser));
        break;
      case "processUnitType":
        processUnitInfo.setProcessUnitType(SerializerUtils.readEnum(jsonParser, ProcessUnitType.class, ProcessUnitType.values(), ProcessUnitType.BuildInUnit));
        break;
      case "nameSpace":
        processUnitInfo.setNameSpace(SerializerUtils.readPropertyValue_String(jsonParser));
        break;
      case "className":
        processUnitInfo.setClassName(SerializerUtils.readPropertyValue_String(jsonParser));
        break;
      case "hasDeterminations":
        processUnitInfo.setHasDeterminations(SerializerUtils.readPropertyValue_boolean(jsonParser));
        break;
      case "hasConditionActions":
        processUnitInfo.setHasConditionActions(SerializerUtils.readPropertyValue_boolean(jsonParser));
        break;
      default:
        // For an unknown field, scalar VALUE_* tokens are stepped over, one token each, and a
        // nested object or array is skipped whole.
        if(jsonParser.getCurrentToken().toString().toLowerCase().contains("value")){
          jsonParser.nextToken();
        } else if (jsonParser.getCurrentToken().isStructStart()) {
          jsonParser.skipChildren();
          jsonParser.nextToken();
        }
        break;
    }

  }


}
