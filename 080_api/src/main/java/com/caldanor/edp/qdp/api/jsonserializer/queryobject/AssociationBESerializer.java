/*
 * Writes an AssociationBE as one JSON object whose property names match those read by
 * AssociationBEDeserializer. The scalar fields come first in a fixed order, followed by the
 * AssociationConditions array, whose elements are written through JsonConvertorFactory.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.AssociationBE;
import com.caldanor.edp.qdp.api.AssociationCondition;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class AssociationBESerializer extends AbstractJsonSerializer<AssociationBE> {
    private AssociationBESerializer() {

    }

    /**
     * Each call creates a new, stateless serializer.
     */
    public static AssociationBESerializer getInstance() {
        return new AssociationBESerializer();
    }

    @Override
    public void serialize(AssociationBE associationBE, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        try {
            jsonGenerator.writeStartObject();
            writeNodeType(associationBE, jsonGenerator);

            SerializerUtils.writePropertyValue(jsonGenerator, "ID", associationBE.getId());
            SerializerUtils.writePropertyValue(jsonGenerator, "SourceObjectId", associationBE.getSourceObjectId());
            SerializerUtils.writePropertyValue(jsonGenerator, "TargetBEId", associationBE.getTargetBEId());
            SerializerUtils.writePropertyValue(jsonGenerator, "TargetBEName", associationBE.getTargetBEName());
            SerializerUtils.writePropertyValue(jsonGenerator, "TargetObjectId", associationBE.getTargetObjectId());
            SerializerUtils.writePropertyValue(jsonGenerator, "ConditionText", associationBE.getConditionText());
            // JoinType is written by name through toString, which the deserializer maps back with
            // readEnum; a null join type throws here, and the exception is wrapped as an
            // IOException.
            SerializerUtils.writePropertyValue(jsonGenerator, "JoinType", associationBE.getJoinType().toString());
            SerializerUtils.writePropertyValue(jsonGenerator, "FilterCondition", associationBE.getFilterCondition());
            writeAssociationConditions(jsonGenerator, associationBE,serializerProvider);

            jsonGenerator.writeEndObject();
        } catch (Exception e) {
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }

    /**
     * Always writes the AssociationConditions property as an array, which is empty when the entity
     * has no conditions.
     */
    private void writeAssociationConditions(JsonGenerator writer,AssociationBE associationBE,SerializerProvider serializerProvider) throws Exception {
        if (associationBE == null)
            return;
        SerializerUtils.writePropertyName(writer, "AssociationConditions");
        writer.writeStartArray();
        for (AssociationCondition condition : associationBE.getAssociationConditions()) {
            // Each condition is written through JsonConvertorFactory with null as the second
            // argument, mirroring how the deserializer reads the elements back.
            JsonConvertorFactory.getInstance().executeJsonSerializer(condition, writer, null, serializerProvider);
        }
        writer.writeEndArray();
    }
}
