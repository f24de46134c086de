package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.Mapping;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class MappingDeserializer extends AbstractJsonDeserializer<Mapping> {

    private MappingDeserializer() {
    }

    public static MappingDeserializer getInstance() {
        return new MappingDeserializer();
    }

    @Override
    public Mapping deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        Mapping mapping = new Mapping();
        // Reads fields until the current token is no longer a field name, and leaves the closing
        // brace for the caller. An exception from one property is passed on to the caller.
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                readProperty(jsonParser, mapping);
            } catch (Exception e) {
                throw e instanceof IOException ? (IOException) e : new IOException(e);
            }
        }
        return mapping;
    }

    private void readProperty(JsonParser reader, Mapping mapping) throws Exception {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "SourceBEID":
                mapping.setSourceBEID(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "SourceObjectID":
                mapping.setSourceObjectID(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "SourceElementID":
                mapping.setSourceElementID(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "TargetQueryPropertyID":
                mapping.setTargetQueryPropertyID(SerializerUtils.readPropertyValue_String(reader));
                break;
            default:
                // For unknown names, token names such as VALUE_STRING or VALUE_NULL contain
                // "value", so a scalar value is stepped over. An object or array is skipped whole.
                if (reader.getCurrentToken().isStructStart() || reader.getCurrentToken().toString().toLowerCase().contains("value")) {
                    reader.skipChildren();
                    reader.nextToken();
                }
        }
    }
}
