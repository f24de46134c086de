package com.caldanor.edp.qdp.api.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.qdp.api.datasrc.DynamicFilterCondition;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

/**
 * Reads one filter object; keys may come in any order, and unknown keys are passed over instead of
 * failing.
 */
public class DynamicFilterConditionDeserializer extends JsonDeserializer<DynamicFilterCondition> {
    private static DynamicFilterConditionDeserializer dynamicFilterConditionDeserializer;

    public static DynamicFilterConditionDeserializer getInstance() {
        if (dynamicFilterConditionDeserializer == null) {
            dynamicFilterConditionDeserializer = new DynamicFilterConditionDeserializer();
        }
        return dynamicFilterConditionDeserializer;
    }

    @Override
    public DynamicFilterCondition deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
        DynamicFilterCondition dynamicFilterCondition = new DynamicFilterCondition();
        // A JSON null is read off and gives null; the instance built above is then dropped.
        if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            SerializerUtils.readPropertyValue(jsonParser);
            return null;
        }
        SerializerUtils.readObjectStart(jsonParser);
        // Runs while the current token is a property name, so it stops at the first token that is
        // not one.
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            readProperty(jsonParser, deserializationContext,dynamicFilterCondition);
        }
        SerializerUtils.readObjectEnd(jsonParser);
        return dynamicFilterCondition;
    }

    private void readProperty(JsonParser jsonParser, DeserializationContext deserializationContext, DynamicFilterCondition dynamicFilterCondition) throws IOException {
        String propertyName = SerializerUtils.readPropertyName(jsonParser);
        switch (propertyName) {
            case "fieldName":
                dynamicFilterCondition.setFieldName(SerializerUtils.readPropertyValue_String(jsonParser));
                return;
            case "value":
                dynamicFilterCondition.setValue(SerializerUtils.readPropertyValue_String(jsonParser));
                return;
            case "isQdpComplexUdt":
                // Passes false as the fallback value for this flag.
                dynamicFilterCondition.setIsQdpComplexUdt(SerializerUtils.readPropertyValue_boolean(jsonParser,false));
                return;
            case "compareType":
                dynamicFilterCondition.setCompareType(SerializerUtils.readPropertyValue_String(jsonParser));
                return;
            case "valueType":
                dynamicFilterCondition.setValueType(SerializerUtils.readPropertyValue_String(jsonParser));
                return;
            default:
                // For an unknown key, a scalar value (a VALUE_ token) is skipped by one token, and
                // a nested object or array is skipped whole.
                if (jsonParser.getCurrentToken().toString().toLowerCase().contains("value")) {
                    jsonParser.nextToken();
                    return;
                } else if (jsonParser.getCurrentToken().isStructStart()) {
                    jsonParser.skipChildren();
                    jsonParser.nextToken();
                }
                return;
        }
    }

}
