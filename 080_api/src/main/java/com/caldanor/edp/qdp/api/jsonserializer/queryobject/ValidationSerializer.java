/*
 * Writes a QOValidation as one JSON object: the node type first, then ID, Code, Name, Description
 * and TriggerType, then CustomAction only when an action is set. These are the keys
 * ValidationDeserializer reads back. An IOException is rethrown as is, and any other exception is
 * wrapped in one.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonSerializer;
import com.caldanor.edp.qdp.api.validation.QOValidation;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class ValidationSerializer extends AbstractJsonSerializer<QOValidation> {
    private ValidationSerializer() {
    }

    public static ValidationSerializer getInstance() {
        return new ValidationSerializer();
    }

    @Override
    public void serialize(QOValidation validation, JsonGenerator writer, SerializerProvider serializerProvider) throws IOException {
        try {
            writer.writeStartObject();
            writeNodeType(validation, writer);
            SerializerUtils.writePropertyValue(writer, "ID", validation.getId());
            SerializerUtils.writePropertyValue(writer, "Code", validation.getCode());
            SerializerUtils.writePropertyValue(writer, "Name", validation.getName());
            SerializerUtils.writePropertyValue(writer, "Description", validation.getDescription());
            // getValidationTriggerType must be non-null; toString on null throws, and the catch
            // wraps that NullPointerException.
            SerializerUtils.writePropertyValue(writer, "TriggerType", validation.getValidationTriggerType().toString());
            writeQOVldAction(validation, writer, serializerProvider);
            writer.writeEndObject();
        } catch (Exception e) {
            if (e instanceof IOException) {
                throw (IOException) e;
            }
            throw new IOException(e);
        }
    }

    private void writeQOVldAction(QOValidation validation, JsonGenerator writer, SerializerProvider serializerProvider) throws Exception {
        // Without an action the CustomAction key is left out entirely, so on reading back the
        // deserializer never calls setAction.
        if (validation != null && validation.getAction() != null) {
            SerializerUtils.writePropertyName(writer, "CustomAction");
            JsonConvertorFactory.getInstance().executeJsonSerializer(validation.getAction(), writer, null, serializerProvider);
        }
    }
}
