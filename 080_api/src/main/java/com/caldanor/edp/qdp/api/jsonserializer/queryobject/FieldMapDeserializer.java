/*
 * Rebuilds a FieldMap from JSON. deserialize keeps calling readProperty while the parser is on a
 * field name, and each call reads one name and its value into the map's setters. The map type is
 * parsed as an enum with Field as the default. SourceUdtInfos is read as an array of UdtInfo
 * objects through JsonDomFactory, and unknown names are skipped. The parser must start on the
 * first field name inside the object. It is left on the token after the last property, normally
 * the closing brace, which the caller handles.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.FieldMap;
import com.caldanor.edp.qdp.api.FieldMapType;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.dom.expression.scalarexpression.UdtInfo;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class FieldMapDeserializer extends AbstractJsonDeserializer<FieldMap> {
    private FieldMapDeserializer() {
    }

    public static FieldMapDeserializer getInstance() {
        return new FieldMapDeserializer();
    }


    @Override
    public FieldMap deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        FieldMap fieldMap = new FieldMap();
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                readProperty(jsonParser, fieldMap, deserializationContext);
            } catch (Exception e) {
                // Every failure, IOException included, is wrapped in a new IOException with this
                // message. Callers see the FieldMap context, and the cause chain holds the
                // original.
                throw new IOException("Failed to read FieldMap property", e);
            }
        }
        return fieldMap;
    }


    /**
     * Public, unlike the helpers below. It reads exactly one property per call and must leave the
     * parser on the next field name or on the closing token.
     */
    public void readProperty(JsonParser reader, FieldMap fieldMap, DeserializationContext deserializationContext) throws
            Exception {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "ID":
                fieldMap.setId(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "DataSrcFieldID":
                fieldMap.setDataSrcFieldID(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "DataSrcFieldName":
                fieldMap.setDataSrcFieldName(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "TargetQueryPropertyID":
                fieldMap.setTargetQueryPropertyID(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "MapType":
                // FieldMapType.Field is passed to readEnum as the fallback constant.
                fieldMap.setMapType(SerializerUtils.readEnum(reader, FieldMapType.class, FieldMapType.values(), FieldMapType.Field));
                break;
            case "SourceElementID":
                fieldMap.setSourceElementID(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "SourceObjectID":
                fieldMap.setSourceObjectID(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "ConstValue":
                fieldMap.setConstValue(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "Express":
                fieldMap.setExpress(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "SourceUdtInfos":
                readUdtInfos(fieldMap, reader, deserializationContext);
                break;
            default:
                // An unknown property's scalar value token is stepped over; its JsonToken name
                // contains "value". An object or array value is skipped whole.
                if (reader.getCurrentToken().isStructStart() || reader.getCurrentToken().toString().toLowerCase().contains("value")) {
                    reader.skipChildren();
                    reader.nextToken();
                }
                break;
        }
    }

    private void readUdtInfos(FieldMap fieldMap, JsonParser reader, DeserializationContext deserializationContext) throws IOException {
        // A null SourceUdtInfos consumes the null token and leaves the list untouched.
        if (reader.currentToken() == JsonToken.VALUE_NULL) {
            reader.nextToken();
            return;
        }
        SerializerUtils.readArrayStart(reader);
        // Each element object is handed to JsonDomFactory, and the result is cast to UdtInfo and
        // appended in order to the list the FieldMap returns. A result of another type throws
        // ClassCastException, which deserialize wraps.
        while (reader.currentToken() == JsonToken.START_OBJECT) {
            UdtInfo udtInfo = (UdtInfo) JsonDomFactory.getInstance().executeJsonDeserializer(reader, deserializationContext);
            fieldMap.getSourceUdtInfo().add(udtInfo);
        }
        SerializerUtils.readArrayEnd(reader);
    }
}
