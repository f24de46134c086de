/*
 * Reads one query-object settings block from a JSON object, or null from a JSON null. deserialize
 * opens the object and calls readProperty for each field until the current token is no longer
 * FIELD_NAME, then closes it. readProperty matches the exact field name and either reads a scalar
 * with SerializerUtils or hands the parser to a nested deserializer's shared instance for
 * mappings, group-by fields, model IDs, filter conditions, authority info and parameter mappings.
 * Fields it does not recognize are skipped, so extra keys do not break parsing.
 */
package com.caldanor.edp.qdp.api.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.qdp.api.QOInitial.QOSettings;
import com.caldanor.edp.qdp.api.datasrc.DataSrcType;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class QOSettingDeserializer extends JsonDeserializer<QOSettings> {
  /**
   * Created on the first getInstance call and reused, including by QOSettingsDeserializer for
   * every array element.
   */
  private static QOSettingDeserializer deserializer;

  public static QOSettingDeserializer getInstance() {
    if (deserializer == null) {
      deserializer = new QOSettingDeserializer();
    }
    return deserializer;
  }


  @Override
  public QOSettings deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
    QOSettings settings = new QOSettings();
    // Checked before readObjectStart because the parser must already stand on the value's first
    // token.
    if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
      SerializerUtils.readPropertyValue(jsonParser);
      return null;
    }
    SerializerUtils.readObjectStart(jsonParser);
    while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
      readProperty(jsonParser, deserializationContext, settings);
    }
    SerializerUtils.readObjectEnd(jsonParser);

    return settings;
  }

  /**
   * Every branch must leave the parser on the token after the value it read, either the next
   * FIELD_NAME or END_OBJECT, since the loop in deserialize tests only the current token.
   */
  private void readProperty(JsonParser jsonParser, DeserializationContext context, QOSettings settings) throws IOException {
    String propertyName = SerializerUtils.readPropertyName(jsonParser);
    switch (propertyName) {
      case "dataSrcType":
        settings.setDataSrcType(SerializerUtils.readEnum(jsonParser, DataSrcType.class, DataSrcType.values(), DataSrcType.BE));
        break;
      case "beDataSrcID":
        settings.setBeDataSrcID(SerializerUtils.readPropertyValue_String(jsonParser));
        break;
      case "beDataSrcCode":
        settings.setBeDataSrcCode(SerializerUtils.readPropertyValue_String(jsonParser));
        break;
      case "beDataSrcName":
        settings.setBeDataSrcName(SerializerUtils.readPropertyValue_String(jsonParser));
        break;
      case "qoManagerCode":
        settings.setQoManagerCode(SerializerUtils.readPropertyValue_String(jsonParser));
        break;
      case "i18nResourceItemCode":
        settings.setI18nResourceItemCode(SerializerUtils.readPropertyValue_String(jsonParser));
        break;
      case "i18nResourceFileName":
        settings.setI18nResourceFileName(SerializerUtils.readPropertyValue_String(jsonParser));
        break;
      case "currentSU":
        settings.setCurrentSU(SerializerUtils.readPropertyValue_String(jsonParser));
        break;
      case "fieldMapping":
        // Nested deserializers are called with the parser on the value's first token and get the
        // same context, so attributes the caller set reach them too.
        settings.setFieldMapping(FieldMappingDeserializer.getInstance().deserialize(jsonParser, context));
        break;
      case "expressionContextInfo":
        settings.setExpressionContextInfo(ExpressionContextInfoDeserializer.getInstance().deserialize(jsonParser, context));
        break;
      case "filterStr":
        settings.setFilterStr(SerializerUtils.readPropertyValue_String(jsonParser));
        break;
      case "selectEntitys":
        settings.setSelectEntitys(SerializerUtils.readPropertyValue_String(jsonParser));
        break;
      case "groupbyFields":
        // When one of these nested values is JSON null, the group-by, filter-condition and
        // parameter-mapping readers return null, and that null goes to the setter as it is.
        settings.setGroupbyFields(GroupByDeserializer.getInstance().deserialize(jsonParser, context));
        break;
      case "refBEModelIDs":
        settings.setRefBEModelIDs(RefBEModelIDsDeserializer.getInstance().deserialize(jsonParser, context));
        break;
      case "filterConditions":
        settings.setFilterConditions(FilterConditionsDeserializer.getInstance().deserialize(jsonParser, context));
        break;
      case "dynamicFilterConditions":
        settings.setDynamicFilterConditions(DynamicFilterConditionsDeserializer.getInstance().deserialize(jsonParser, context));
        break;
      case "authInfos":
        settings.setAuthInfos(AuthorityInfosDeserializer.getInstance().deserialize(jsonParser, context));
        break;
      case "paramMapping":
        settings.setParamMapping(ParamMappingDeserializer.getInstance().deserialize(jsonParser, context));
        break;
      default:
        // For an unknown field, scalar VALUE_* tokens are stepped over, one token each, and a
        // nested object or array is skipped whole.
        if(jsonParser.getCurrentToken().toString().toLowerCase().contains("value")){
          jsonParser.nextToken();
        } else if (jsonParser.getCurrentToken().isStructStart()) {
          // e.g. "extra": [1, 2] starts with START_ARRAY, so skipChildren moves to the matching
          // END_ARRAY and nextToken moves on to the next field.
          jsonParser.skipChildren();
          jsonParser.nextToken();
        }
        break;
    }

  }


}
