/*
 * Rebuilds a FilterInfo from JSON, including nested FilterInfo objects. deserialize loops while
 * the parser is on a field name, and readProperty reads one name and value per call into the
 * setters. SourceUdtInfos elements are read through JsonDomFactory as UdtInfo. OtherInfos elements
 * go back through JsonConvertorFactory and are cast to FilterInfo, so an element may carry its own
 * OtherInfos and nesting goes as deep as the JSON does. The parser must start on the first field
 * name inside the object, and each property read must leave it on the next field name or the
 * closing token.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.FilterInfo;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UdtInfo;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class FilterInfoDeserializer extends AbstractJsonDeserializer<FilterInfo> {
    private FilterInfoDeserializer() {
    }

    public static FilterInfoDeserializer getInstance() {
        return new FilterInfoDeserializer();
    }

    @Override
    public FilterInfo deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        FilterInfo filterInfo = new FilterInfo();
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                readProperty(jsonParser, filterInfo, deserializationContext);
            } catch (Exception e) {
                // The stack trace is printed to standard error before the exception is rethrown.
                // IOExceptions go out as is, and others are wrapped.
                e.printStackTrace();
                throw e instanceof IOException ? (IOException) e : new IOException(e);
            }
        }
        return filterInfo;
    }

    /**
     * Public entry point for a single property; the loop in deserialize relies on it advancing
     * past the value.
     */
    public void readProperty(JsonParser reader, FilterInfo filterInfo, DeserializationContext deserializationContext) throws Exception {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "DataSrcID":
                filterInfo.setDataSrcID(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "ActualFormalParameter":
                filterInfo.setActualFormalParameter(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "SourceObjectID":
                filterInfo.setSourceObjectID(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "SourceObjectName":
                filterInfo.setSourceObjectName(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "SourceElementID":
                filterInfo.setSourceElementID(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "SourceElementName":
                filterInfo.setSourceElementName(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "SourceUdtInfos":
                readUdtInfos(filterInfo, reader, deserializationContext);
                break;
            case "ShowOtherInfosNames":
                filterInfo.setShowOtherInfosNames(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "CompareType":
                filterInfo.setCompareType(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "OtherInfos":
                readFilterInfos(filterInfo, reader, deserializationContext);
                break;
            default:
                // An unknown property's scalar value token is stepped over; its JsonToken name,
                // such as VALUE_STRING, contains "value". An object or array value is skipped whole.
                if (reader.getCurrentToken().isStructStart() || reader.getCurrentToken().toString().toLowerCase().contains("value")) {
                    reader.skipChildren();
                    reader.nextToken();
                }
                break;
        }
    }

    private void readUdtInfos(FilterInfo filterInfo, JsonParser reader, DeserializationContext deserializationContext) throws IOException {
        // A JSON null consumes the token and leaves the list on the FilterInfo unchanged.
        if (reader.currentToken() == JsonToken.VALUE_NULL) {
            reader.nextToken();
            return;
        }
        SerializerUtils.readArrayStart(reader);
        // Each element object becomes one UdtInfo appended in array order, so two elements add two
        // entries.
        while (reader.currentToken() == JsonToken.START_OBJECT) {
            UdtInfo udtInfo = (UdtInfo) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
            filterInfo.getSourceUdtInfo().add(udtInfo);
        }
        SerializerUtils.readArrayEnd(reader);
    }

    private void readFilterInfos(FilterInfo filterInfo, JsonParser reader, DeserializationContext deserializationContext) throws Exception {
        // Unlike readUdtInfos, there is no VALUE_NULL branch here, so OtherInfos is read as an
        // array.
        SerializerUtils.readArrayStart(reader);
        while (reader.currentToken() == JsonToken.START_OBJECT) {
            // Each element is read through the factory rather than by this class directly, and the
            // result is cast to FilterInfo. A result of another type throws ClassCastException,
            // which deserialize prints and then wraps in an IOException.
            FilterInfo otherInfo = (FilterInfo) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, null, deserializationContext);
            filterInfo.getOtherInfos().add(otherInfo);
        }
        SerializerUtils.readArrayEnd(reader);
    }
}
