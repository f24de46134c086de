/*
 * Reads a JSON object whose fields map keys to process-unit objects, building each value with
 * ProcessUnitInfoDeserializer, and returns null for a JSON null. A LinkedHashMap keeps the entries
 * in the order the fields appear.
 */
package com.caldanor.edp.qdp.api.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.qdp.api.QOInitial.ProcessUnitInfo;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessUnitInfoMapDeserializer extends JsonDeserializer<Map<String, ProcessUnitInfo>> {

  private static ProcessUnitInfoMapDeserializer deserializer;

  public static ProcessUnitInfoMapDeserializer getInstance() {
    if (deserializer == null) {
      deserializer = new ProcessUnitInfoMapDeserializer();
    }
    return deserializer;
  }

  @Override
  public Map<String, ProcessUnitInfo> deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
    Map<String, ProcessUnitInfo> infos = new LinkedHashMap<>();
    if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
      SerializerUtils.readPropertyValue(jsonParser);
      return null;
    }
    SerializerUtils.readObjectStart(jsonParser);
    while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
      String propName = SerializerUtils.readPropertyName(jsonParser);
      // The delegate starts on the value token right after the key and consumes the whole value,
      // so the next pass sees the following key; a null value gives an entry whose value is null.
      // A repeated key replaces the earlier value but keeps its first position.
      ProcessUnitInfo info = ProcessUnitInfoDeserializer.getInstance().deserialize(jsonParser, deserializationContext);
      infos.put(propName, info);
    }
    SerializerUtils.readObjectEnd(jsonParser);

    return infos;

  }


}
