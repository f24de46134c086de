/*
 * Reads one JSON object into a FieldMapInfo by walking its properties by hand. Each of the four
 * known keys is routed to its setter, and any other key throws. A JSON null gives null, and keys
 * that are absent leave their fields unset.
 */
package com.caldanor.edp.qdp.api.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.caldanor.edp.qdp.api.datasrc.FieldMapInfo;
import com.caldanor.edp.qdp.api.datasrc.MapType;
import com.caldanor.edp.qdp.api.exception.RuntimeExceptionCodes;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import io.iec.edp.caf.commons.exception.CAFRuntimeException;

import java.io.IOException;

public class FieldMapInfoDeserilaizer extends JsonDeserializer<FieldMapInfo> {
    /**
     * A shared instance made lazily because the constructor is private. FieldMappingDeserializer
     * reaches it through getInstance.
     */
    private static FieldMapInfoDeserilaizer fieldMapInfoDeserilaizer;

    private FieldMapInfoDeserilaizer() {

    }

    public static FieldMapInfoDeserilaizer getInstance() {
        if (fieldMapInfoDeserilaizer == null) {
            fieldMapInfoDeserilaizer = new FieldMapInfoDeserilaizer();
        }
        return fieldMapInfoDeserilaizer;
    }

    @Override
    public FieldMapInfo deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
        // Checked before the object is created, so a null token never produces an empty
        // FieldMapInfo.
        if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            SerializerUtils.readPropertyValue(jsonParser);
            return null;
        }
        FieldMapInfo fieldMapInfo = new FieldMapInfo();
        SerializerUtils.readObjectStart(jsonParser);
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME
        ) {
            String propName = SerializerUtils.readPropertyName(jsonParser);
            // Holds each raw read before the cast to the setter's type. It is reset on every
            // property.
            Object value=null;
            switch (propName) {
                case "value":
                    value = SerializerUtils.readPropertyValue(jsonParser);
                    fieldMapInfo.setValue((String)value);
                    break;
                case "mapType":
                    // readEnum gets the enum class, its constants and MapType.Field as the default
                    // to use when the JSON value gives none.
                    value = SerializerUtils.readEnum(jsonParser, MapType.class, MapType.values(), MapType.Field);
                    fieldMapInfo.setMapType((MapType)value);
                    break;
                case "constValue":
                    value = SerializerUtils.readPropertyValue(jsonParser);
                    fieldMapInfo.setConstValue((String)value);
                    break;
                case "express":
                    value = SerializerUtils.readPropertyValue(jsonParser);
                    fieldMapInfo.setExpress((String)value);
                    break;
                // An unknown key throws with the key as the message parameter, which stops the
                // whole enclosing read.
                default:
                    String[] messageParams = new String[]{propName};
                    throw new CAFRuntimeException("pfcommon", "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties", RuntimeExceptionCodes.propName, messageParams, null);
            }
        }
        SerializerUtils.readObjectEnd(jsonParser);
        return fieldMapInfo;
    }
}
