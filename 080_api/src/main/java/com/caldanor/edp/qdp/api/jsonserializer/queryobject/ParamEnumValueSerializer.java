/*
 * Writes a ParamEnumValue as a JSON object of its node type and five properties. It is the
 * counterpart of ParamEnumValueDeserializer, which reads those names back into the matching
 * setters. The serializer holds no state; getInstance builds a new one per call.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.api.parameter.ParamEnumValue;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class ParamEnumValueSerializer extends AbstractJsonSerializer<ParamEnumValue> {

    private ParamEnumValueSerializer() {
    }

    public static ParamEnumValueSerializer getInstance() {
        return new ParamEnumValueSerializer();
    }

    /**
     * Writes the five properties that ParamEnumValueDeserializer reads. IsDefaultEnum comes from
     * isDefaultEnum() under the name the reader expects. Any exception is passed on to the caller.
     */
    @Override
    public void serialize(ParamEnumValue paramEnumValue, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        try {
            jsonGenerator.writeStartObject();
            writeNodeType(paramEnumValue, jsonGenerator);
            SerializerUtils.writePropertyValue(jsonGenerator, "Value", paramEnumValue.getValue());
            SerializerUtils.writePropertyValue(jsonGenerator, "Name", paramEnumValue.getName());
            // Index is read back with readPropertyValue_Integer, while StringIndex is read as a
            // string. The two stay separate fields, so a change to the type of either must be made
            // on both sides.
            SerializerUtils.writePropertyValue(jsonGenerator, "Index", paramEnumValue.getIndex());
            SerializerUtils.writePropertyValue(jsonGenerator, "StringIndex", paramEnumValue.getStringIndex());
            SerializerUtils.writePropertyValue(jsonGenerator, "IsDefaultEnum", paramEnumValue.isDefaultEnum());
            jsonGenerator.writeEndObject();
        } catch (Exception e) {
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }
}
