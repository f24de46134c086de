/*
 * Rebuilds a QOValidation from JSON fields. Keys are matched to setters case-sensitively and in
 * any order, and CustomAction is handed to the converter factory. The loop and skip rules follow
 * QueryPropertyDeserializer: the parser must start on the first field name, and the closing token
 * is left for the caller.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.action.QOVldAction;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.api.validation.QOValTriggerType;
import com.caldanor.edp.qdp.api.validation.QOValidation;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

public class ValidationDeserializer extends AbstractJsonDeserializer<QOValidation> {
    private ValidationDeserializer() {
    }

    /**
     * A new instance is returned on every call.
     */
    public static ValidationDeserializer getInstance() {
        return new ValidationDeserializer();
    }

    @Override
    public QOValidation deserialize(JsonParser reader, DeserializationContext deserializationContext) throws IOException {
        QOValidation validation = new QOValidation();
        // Same contract as QueryPropertyDeserializer: start on a field name and stop at the first
        // other token. A failing property is passed on to the caller.
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                readProperty(reader, validation, deserializationContext);
            } catch (Exception e) {
                throw e instanceof IOException ? (IOException) e : new IOException(e);
            }
        }
        return validation;
    }

    private void readProperty(JsonParser reader, QOValidation validation, DeserializationContext deserializationContext) throws Exception {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "ID":
                validation.setId(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "Code":
                validation.setCode(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "Name":
                validation.setName(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "Description":
                validation.setDescription(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "TriggerType":
                // The JSON key TriggerType, which ValidationSerializer also writes, fills
                // validationTriggerType.
                validation.setValidationTriggerType(SerializerUtils.readEnum(reader, QOValTriggerType.class, QOValTriggerType.values(), QOValTriggerType.BeforeQuery));
                break;
            case "CustomAction":
                // Any token, a JSON null included, is passed to the factory with null as the
                // second argument. The result is cast to QOVldAction, and a ClassCastException
                // would surface from deserialize as an IOException.
                QOVldAction vldAction = (QOVldAction) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, null, deserializationContext);
                validation.setAction(vldAction);
                break;
            // Unknown fields: a scalar value is skipped by one token, an object or array whole.
            default:
                JsonToken currToken = reader.getCurrentToken();
                // skipChildren does nothing on a scalar token, so one pair of calls covers both
                // cases. For VALUE_STRING only nextToken moves the parser; for START_OBJECT the
                // whole object is skipped first. A token matching neither, such as END_OBJECT, is
                // not advanced and ends the loop.
                if (currToken.isStructStart() || currToken.toString().toLowerCase().contains("value")) {
                    reader.skipChildren();
                    reader.nextToken();
                }
        }
    }
}
