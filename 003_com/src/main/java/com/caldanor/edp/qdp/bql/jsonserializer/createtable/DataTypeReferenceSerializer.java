/*
 * Writes the Name property of a data-type reference as a JSON array of identifier nodes, inside an
 * object opened by a subclass. Each element is serialized by the JsonDomFactory singleton.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.createtable;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.dom.createtable.DataTypeReference;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;
import java.util.List;

public abstract class DataTypeReferenceSerializer<T> extends AbstractJsonSerializer<T> {
    protected void writeProperties(DataTypeReference dataTypeReference, JsonGenerator writer, SerializerProvider serializerProvider) {
        writeName(dataTypeReference.getName(), writer, serializerProvider);
    }

    private void writeName(List<Identifier> identifiers, JsonGenerator writer, SerializerProvider serializerProvider) {
        // A null or empty list writes nothing, so an empty name and a missing one look the same in
        // JSON.
        if (identifiers == null || identifiers.size() == 0)
            return;
        SerializerUtils.writePropertyName(writer, "Name");
        try {
            // Generator IOExceptions are wrapped because this method declares no checked
            // exceptions.
            writer.writeStartArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Elements keep list order; for example, a two-part name yields an array of two identifier
        // objects, first part first.
        for (Identifier identifier : identifiers) {
            JsonDomFactory.getInstance().executeJsonSerializer(identifier, writer, serializerProvider);
        }
        try {
            writer.writeEndArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
