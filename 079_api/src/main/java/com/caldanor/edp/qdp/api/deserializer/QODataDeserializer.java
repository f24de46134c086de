/*
 * Reads a JSON array of row objects into IQOData instances whose concrete class is named by the
 * "dataClazz" context attribute, which the caller must set before deserializing. For each object a
 * fresh instance is created reflectively, each field is copied in with setValue, and the fields
 * inside a nested "dynamicPropSet" object are flattened onto the same instance. A JSON null gives
 * null and [] gives an empty list.
 */
package com.caldanor.edp.qdp.api.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.cef.entity.entity.dynamicProp.DynamicPropSetJsonDeserializer;
import com.caldanor.edp.cef.entity.entity.dynamicProp.IDynamicPropSet;
import com.caldanor.edp.qdp.api.queryresult.IQOData;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class QODataDeserializer extends JsonDeserializer<List<IQOData>> {

  private static QODataDeserializer qoDataDeserializer;

  public static QODataDeserializer getInstance() {
    if (qoDataDeserializer == null) {
      qoDataDeserializer = new QODataDeserializer();
    }
    return qoDataDeserializer;
  }

  @Override
  public List<IQOData> deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
    List<IQOData> datas = new ArrayList<>();
    if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
      // Here a null array is stepped over with nextToken directly instead of through
      // SerializerUtils.
      jsonParser.nextToken();
      return null;
    }
    SerializerUtils.readArrayStart(jsonParser);
    String dataClazz = (String) deserializationContext.getAttribute("dataClazz");
    while (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
      SerializerUtils.readObjectStart(jsonParser);
      IQOData data;
      IDynamicPropSet dynamicPropSet;
      try {
        // The class is looked up again for every row and needs an accessible no-argument
        // constructor; a missing attribute or class ends in a RuntimeException carrying only the
        // cause's message.
        Class dataClass = Class.forName(dataClazz);
        data = (IQOData) dataClass.newInstance();
        dynamicPropSet = null;
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage());
      } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException(e.getMessage());
      }
      while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
        String propName = SerializerUtils.readPropertyName(jsonParser);
        Object value = null;
        switch (propName) {
          case "dynamicPropSet":
            DynamicPropSetJsonDeserializer dynamicPropDes = new DynamicPropSetJsonDeserializer();
            value = dynamicPropDes.deserialize(jsonParser, deserializationContext);
            SerializerUtils.readObjectEnd(jsonParser);
            dynamicPropSet = (IDynamicPropSet) value;
            // Dynamic properties are copied one at a time, so afterwards they look like plain
            // fields; setValue calls run in JSON field order, so a plain field after
            // dynamicPropSet with the same name is set last.
            for (String prop : dynamicPropSet.getPropertyNames()) {
              Object dyValue = dynamicPropSet.getValue(prop);
              data.setValue(prop, dyValue);
            }
            break;
          default:
            // Other values go through the generic readPropertyValue rather than a typed reader, so
            // no conversion to a declared type happens here.
            value = SerializerUtils.readPropertyValue(jsonParser);
            data.setValue(propName, value);
        }
      }

      datas.add(data);
      SerializerUtils.readObjectEnd(jsonParser);
    }
    SerializerUtils.readArrayEnd(jsonParser);

    return datas;
  }


}
