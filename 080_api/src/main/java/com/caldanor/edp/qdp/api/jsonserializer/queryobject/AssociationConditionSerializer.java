/*
 * Writes an AssociationCondition as one JSON object: the node type, followed by its ID, source
 * element ID and target element ID.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.AssociationCondition;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class AssociationConditionSerializer extends AbstractJsonSerializer<AssociationCondition> {
    private AssociationConditionSerializer() {

    }

    /**
     * Each call creates a new, stateless serializer.
     */
    public static AssociationConditionSerializer getInstance() {
        return new AssociationConditionSerializer();
    }

    @Override
    public void serialize(AssociationCondition associationCondition, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The object is opened and closed within this try block. An exception in between is
        // passed on to the caller.
        try {
            jsonGenerator.writeStartObject();
            // The node type comes first, before the three string properties.
            writeNodeType(associationCondition, jsonGenerator);
            SerializerUtils.writePropertyValue(jsonGenerator, "ID", associationCondition.getId());
            SerializerUtils.writePropertyValue(jsonGenerator, "SourceElementID", associationCondition.getSourceElementID());
            SerializerUtils.writePropertyValue(jsonGenerator, "TargetElementID", associationCondition.getTargetElementID());

            jsonGenerator.writeEndObject();
        } catch (Exception e) {
            // IOExceptions are rethrown as they are; any other exception is wrapped so that only
            // IOException leaves the method.
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }
}
