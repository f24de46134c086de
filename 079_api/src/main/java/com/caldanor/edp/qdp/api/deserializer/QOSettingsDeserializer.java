/*
 * Reads a JSON array of settings objects into a list, passing each element to the shared
 * QOSettingDeserializer; a JSON null gives null and [] gives an empty list.
 */
package com.caldanor.edp.qdp.api.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.qdp.api.QOInitial.QOSettings;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class QOSettingsDeserializer extends JsonDeserializer<List<QOSettings>> {

  private static QOSettingsDeserializer deserializer;

  public static QOSettingsDeserializer getInstance() {
    if (deserializer == null) {
      deserializer = new QOSettingsDeserializer();
    }
    return deserializer;
  }

  @Override
  public List<QOSettings> deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
    List<QOSettings> settings = new ArrayList<>();
    QOSettingDeserializer qoSettingDeserializer = QOSettingDeserializer.getInstance();
    if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
      SerializerUtils.readPropertyValue(jsonParser);
      return null;
    }
    SerializerUtils.readArrayStart(jsonParser);
    // The loop depends on each delegate call moving past its whole object; any element that is not
    // an object, such as a string or null, ends the loop and readArrayEnd is called on it.
    while (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
      QOSettings qoSettings = qoSettingDeserializer.deserialize(jsonParser, deserializationContext);
      settings.add(qoSettings);
    }
    SerializerUtils.readArrayEnd(jsonParser);

    return settings;
  }

}
