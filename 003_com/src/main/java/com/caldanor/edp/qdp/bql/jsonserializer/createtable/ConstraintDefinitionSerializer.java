/*
 * Writes the shared ConstraintIdentifier property of a constraint definition into a JSON object
 * opened by a subclass, passing the identifier itself to the JsonDomFactory singleton.
 */
package com.caldanor.edp.qdp.bql.jsonserializer.createtable;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.bql.dom.createtable.ConstraintDefinition;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.jsonserializer.JsonDomFactory;
import com.caldanor.edp.qdp.bql.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

public abstract class ConstraintDefinitionSerializer<T> extends AbstractJsonSerializer<T> {

    /**
     * Emits key/value pairs only; the subclass writes the surrounding object.
     */
    protected void writeProperties(ConstraintDefinition constraintDefinition, JsonGenerator writer, SerializerProvider serializerProvider) {
        WriteConstraintIdentifier(constraintDefinition.getConstraintIdentifier(), writer, serializerProvider);
    }

    private void WriteConstraintIdentifier(Identifier constraintIdentifier, JsonGenerator writer, SerializerProvider serializerProvider) {
        // No identifier means no ConstraintIdentifier key at all, not a JSON null.
        if (constraintIdentifier == null)
            return;
        SerializerUtils.writePropertyName(writer, "ConstraintIdentifier");
        JsonDomFactory.getInstance().executeJsonSerializer(constraintIdentifier, writer, serializerProvider);
    }
}
