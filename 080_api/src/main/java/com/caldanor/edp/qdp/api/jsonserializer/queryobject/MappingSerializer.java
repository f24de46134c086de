/*
 * Writes a Mapping as a JSON object: the node type, then SourceBEID, SourceObjectID,
 * SourceElementID and TargetQueryPropertyID. These are the same four names MappingDeserializer
 * recognises, so a written Mapping reads back with all four values. Each getInstance call returns
 * a new, stateless instance.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.Mapping;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class MappingSerializer extends AbstractJsonSerializer<Mapping> {

    private MappingSerializer() {
    }

    public static MappingSerializer getInstance() {
        return new MappingSerializer();
    }

    @Override
    public void serialize(Mapping mapping, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        try {
            jsonGenerator.writeStartObject();
            writeNodeType(mapping, jsonGenerator);
            SerializerUtils.writePropertyValue(jsonGenerator, "SourceBEID", mapping.getSourceBEID());
            SerializerUtils.writePropertyValue(jsonGenerator, "SourceObjectID", mapping.getSourceObjectID());
            SerializerUtils.writePropertyValue(jsonGenerator, "SourceElementID", mapping.getSourceElementID());
            SerializerUtils.writePropertyValue(jsonGenerator, "TargetQueryPropertyID", mapping.getTargetQueryPropertyID());
            jsonGenerator.writeEndObject();
        } catch (IOException e) {
            throw e;
        }
    }
}
