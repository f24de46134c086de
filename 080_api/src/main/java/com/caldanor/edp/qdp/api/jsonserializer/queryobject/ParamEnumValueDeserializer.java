package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.api.parameter.ParamEnumValue;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class ParamEnumValueDeserializer extends AbstractJsonDeserializer<ParamEnumValue> {

    private ParamEnumValueDeserializer() {
    }

    public static ParamEnumValueDeserializer getInstance() {
        return new ParamEnumValueDeserializer();
    }

    @Override
    public ParamEnumValue deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        ParamEnumValue paramEnumValue = new ParamEnumValue();
        // Reads fields until the current token is no longer a field name. The closing brace stays
        // for the caller, and a failing property is passed on to the caller.
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                readProperty(jsonParser, paramEnumValue, deserializationContext);
            } catch (Exception e) {
                throw e instanceof IOException ? (IOException) e : new IOException(e);
            }
        }
        return paramEnumValue;
    }

    private void readProperty(JsonParser reader, ParamEnumValue paramEnumValue, DeserializationContext provider) throws Exception {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "Value":
                paramEnumValue.setValue(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "Name":
                paramEnumValue.setName(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "Index":
                // Index is read as an integer and StringIndex separately as a string. Both are
                // written under these names by ParamEnumValueSerializer.
                paramEnumValue.setIndex(SerializerUtils.readPropertyValue_Integer(reader));
                break;
            case "StringIndex":
                paramEnumValue.setStringIndex(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "IsDefaultEnum":
                paramEnumValue.setDefaultEnum(SerializerUtils.readPropertyValue_boolean(reader, false));
                break;
            default:
                // Unknown names step over a scalar value, that is, a token whose name starts with
                // VALUE_, or over a whole object or array.
                if (reader.getCurrentToken().isStructStart() || reader.getCurrentToken().toString().toLowerCase().contains("value")) {
                    reader.skipChildren();
                    reader.nextToken();
                }
        }
    }
}
