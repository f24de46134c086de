/*
 * Reads an ExternalParameter from JSON. deserialize loops over field names while the parser sits
 * on one, and readProperty sends each name to a setter, to a helper for nested values, or to the
 * inherited readPropertyValue for names not listed here. Nested FilterInfo and ParamEnumValue
 * objects are read through JsonConvertorFactory, which picks the deserializer, and the results are
 * cast to the expected type. The loop tests only the current token, so every property read must
 * leave the parser on the next field name or on the object's closing token.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.FilterInfo;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.parameter.ExternalParameter;
import com.caldanor.edp.qdp.api.parameter.ParamEnumValue;
import com.caldanor.edp.qdp.api.parameter.QueryParameter;
import com.caldanor.edp.qdp.api.parameter.SrcType;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;
import java.util.List;

public class ExternalParameterDeserializer extends QueryParameterDeserializer<ExternalParameter> {
    private ExternalParameterDeserializer() {
    }

    public static ExternalParameterDeserializer getInstance() {
        return new ExternalParameterDeserializer();
    }

    @Override
    public QueryParameter deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        ExternalParameter externalParameter = new ExternalParameter();
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                readProperty(jsonParser, externalParameter, deserializationContext);
            } catch (Exception e) {
                // A ClassCastException from one of the casts below arrives here and is wrapped in
                // an IOException, like any other failure that is not an IOException.
                throw e instanceof IOException ? (IOException) e : new IOException(e);
            }
        }
        return externalParameter;
    }

    private void readProperty(JsonParser reader, ExternalParameter externalParameter,
                              DeserializationContext deserializationContext) throws Exception {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "Length":
                externalParameter.setLength(SerializerUtils.readPropertyValue_Integer(reader));
                break;
            case "Precision":
                externalParameter.setPrecision(SerializerUtils.readPropertyValue_Integer(reader));
                break;
            case "DefaultValue":
                externalParameter.setDefaultValue(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "ContainEnumValues":
                readContainEnumValues(externalParameter.getContainEnumValues(), reader, deserializationContext);
                break;
            case "ParentId":
                externalParameter.setParentId(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "IsComplexUdt":
                // false is passed as the default for the flag.
                externalParameter.setIsComplexUdt(SerializerUtils.readPropertyValue_boolean(reader, false));
                break;
            case "FilterInfo":
                readFilterInfo(externalParameter, reader, deserializationContext);
                break;
            case "SrcType":
                // SrcType.Custom is passed to readEnum as the fallback constant.
                externalParameter.setSrcType(SerializerUtils.readEnum(reader, SrcType.class, SrcType.values(), SrcType.Custom));
                break;
            default:
                // Any other name goes to readPropertyValue, inherited from
                // QueryParameterDeserializer, which is given the name and the parameter being
                // filled.
                readPropertyValue(reader, propertyName, externalParameter);
        }
    }

    private void readFilterInfo(ExternalParameter externalParameter, JsonParser reader, DeserializationContext context) throws Exception {
        // A JSON null leaves FilterInfo unset, and the null token is consumed so the next field
        // name becomes current.
        if (reader.getCurrentToken() == JsonToken.VALUE_NULL) {
            reader.nextToken();
            return;
        }
        externalParameter.setFilterInfo((FilterInfo) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, null, context));
    }

    private void readContainEnumValues(List<ParamEnumValue> paramEnumValues, JsonParser reader, DeserializationContext context) throws Exception {
        SerializerUtils.readArrayStart(reader);
        // One ParamEnumValue is read per element object and appended to the parameter's own list
        // in array order, so two element objects add two entries. Each element read must end past
        // that element's closing brace, or the next element is not seen.
        while (reader.currentToken() == JsonToken.START_OBJECT) {
            ParamEnumValue paramEnumValue = (ParamEnumValue) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, null, context);
            paramEnumValues.add(paramEnumValue);
        }
        SerializerUtils.readArrayEnd(reader);
    }
}
