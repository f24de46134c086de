/*
 * Writes an InternalParameter as a JSON object holding the node type, followed by whatever the
 * inherited QueryParameterSerializer.writeProperties emits; it adds no property of its own.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.parameter.InternalParameter;

import java.io.IOException;

public class InternalParameterSerializer extends QueryParameterSerializer<InternalParameter> {

    private InternalParameterSerializer() {
    }

    public static InternalParameterSerializer getInstance() {
        return new InternalParameterSerializer();
    }

    @Override
    public void serialize(InternalParameter internalParameter, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        try {
            jsonGenerator.writeStartObject();
            writeNodeType(internalParameter, jsonGenerator);
            writeProperties(internalParameter, jsonGenerator);
            jsonGenerator.writeEndObject();
        } catch (IOException e) {
            throw e;
        }
    }
}
