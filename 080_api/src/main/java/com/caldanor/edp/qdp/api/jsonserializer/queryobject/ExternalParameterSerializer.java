/*
 * Writes an ExternalParameter as one JSON object. The node type comes first, then the properties
 * written by the inherited writeProperties. After those come length, precision, default value,
 * parent id, the complex-UDT flag and the source type as text, then an optional FilterInfo object
 * and a ContainEnumValues array. Nested FilterInfo and ParamEnumValue objects are written into the
 * same generator by whichever serializer JsonConvertorFactory supplies. The property names match
 * those ExternalParameterDeserializer reads.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.parameter.ExternalParameter;
import com.caldanor.edp.qdp.api.parameter.ParamEnumValue;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class ExternalParameterSerializer extends QueryParameterSerializer<ExternalParameter> {
    private ExternalParameterSerializer() {
    }

    public static ExternalParameterSerializer getInstance() {
        return new ExternalParameterSerializer();
    }

    @Override
    public void serialize(ExternalParameter externalParameter, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        try {
            jsonGenerator.writeStartObject();
            writeNodeType(externalParameter, jsonGenerator);
            writeProperties(externalParameter, jsonGenerator);
            SerializerUtils.writePropertyValue(jsonGenerator, "Length", externalParameter.getLength());
            SerializerUtils.writePropertyValue(jsonGenerator, "Precision", externalParameter.getPrecision());
            SerializerUtils.writePropertyValue(jsonGenerator, "DefaultValue", externalParameter.getDefaultValue());
            SerializerUtils.writePropertyValue(jsonGenerator, "ParentId", externalParameter.getParentId());
            SerializerUtils.writePropertyValue(jsonGenerator, "IsComplexUdt", externalParameter.getIsComplexUdt());
            SerializerUtils.writePropertyValue(jsonGenerator, "SrcType", externalParameter.getSrcType().toString());
            writeFilterInfo(jsonGenerator, externalParameter, serializerProvider);
            writeContainEnumValues(jsonGenerator, externalParameter, serializerProvider);
            jsonGenerator.writeEndObject();
        } catch (Exception e) {
            // Non-IO failures, such as a NullPointerException from a null source type, are wrapped
            // so the method throws only IOException.
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }

    private void writeFilterInfo(JsonGenerator writer, ExternalParameter externalParameter, SerializerProvider serializerProvider) throws Exception {
        // With no FilterInfo, the property is left out entirely rather than written as null. The
        // deserializer also accepts a JSON null here.
        if (externalParameter.getFilterInfo() == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "FilterInfo");
        JsonConvertorFactory.getInstance().executeJsonSerializer(externalParameter.getFilterInfo(), writer, null, serializerProvider);
    }

    private void writeContainEnumValues(JsonGenerator writer, ExternalParameter externalParameter, SerializerProvider serializerProvider) throws Exception {
        if (externalParameter == null) {
            return;
        }
        SerializerUtils.writePropertyName(writer, "ContainEnumValues");
        // The array is written even for an empty list, giving an empty JSON array.
        writer.writeStartArray();
        for (ParamEnumValue paramEnumValue : externalParameter.getContainEnumValues()) {
            // Each value is serialized in list order between the array brackets, so the
            // deserializer rebuilds the list in the same order.
            JsonConvertorFactory.getInstance().executeJsonSerializer(paramEnumValue, writer, null, serializerProvider);
        }
        writer.writeEndArray();
    }
}
