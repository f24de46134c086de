/*
 * Writes a ParamMap as a JSON object: the node type, then ID, TargetQueryPropertyID, MapType,
 * SourceElementID, ConstValue and Express, in that order. MapType is written in its string form,
 * which ParamMapDeserializer turns back into an enum with readEnum.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.ParamMap;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class ParamMapSerializer extends AbstractJsonSerializer<ParamMap> {

    private ParamMapSerializer() {
    }

    public static ParamMapSerializer getInstance() {
        return new ParamMapSerializer();
    }

    /**
     * Property names must match the cases in ParamMapDeserializer. An IOException is rethrown.
     */
    @Override
    public void serialize(ParamMap paramMap, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        try {
            jsonGenerator.writeStartObject();
            writeNodeType(paramMap, jsonGenerator);
            SerializerUtils.writePropertyValue(jsonGenerator, "ID", paramMap.getId());
            SerializerUtils.writePropertyValue(jsonGenerator, "TargetQueryPropertyID", paramMap.getTargetQueryPropertyID());
            // getMapType() must not be null here. Calling toString() on null throws
            // NullPointerException, which the IOException-only catch does not convert, so it
            // reaches the caller as is.
            SerializerUtils.writePropertyValue(jsonGenerator, "MapType", paramMap.getMapType().toString());
            SerializerUtils.writePropertyValue(jsonGenerator, "SourceElementID", paramMap.getSourceElementID());
            SerializerUtils.writePropertyValue(jsonGenerator, "ConstValue", paramMap.getConstValue());
            SerializerUtils.writePropertyValue(jsonGenerator, "Express", paramMap.getExpress());
            jsonGenerator.writeEndObject();
        } catch (IOException e) {
            throw e;
        }
    }
}
