package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.AssociationCondition;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;

/**
 * Reads an AssociationCondition from the fields of a JSON object. Only ID, SourceElementID and
 * TargetElementID are kept; other names go to the default branch.
 */
public class AssociationConditionDeserializer extends AbstractJsonDeserializer<AssociationCondition> {
    private AssociationConditionDeserializer() {

    }

    public static AssociationConditionDeserializer getInstance() {
        return new AssociationConditionDeserializer();
    }

    @Override
    public AssociationCondition deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        AssociationCondition associationCondition = new AssociationCondition();
        // A failure in one property stops reading and is passed on to the caller. The loop
        // continues as long as the parser is still on a field name.
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                readProperty(jsonParser, associationCondition, deserializationContext);
            } catch (Exception e) {
                throw e instanceof IOException ? (IOException) e : new IOException(e);
            }
        }
        return associationCondition;
    }

    private void readProperty(JsonParser reader, AssociationCondition associationCondition, DeserializationContext deserializationContext) throws Exception {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "ID":
                associationCondition.setId(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "SourceElementID":
                associationCondition.setSourceElementID(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "TargetElementID":
                associationCondition.setTargetElementID(SerializerUtils.readPropertyValue_String(reader));
                break;
            default:
                // A scalar value, whose token name contains "value", is skipped. An object or
                // array value is skipped whole.
                if (reader.getCurrentToken().isStructStart() || reader.getCurrentToken().toString().toLowerCase().contains("value")) {
                    reader.skipChildren();
                    reader.nextToken();
                }
                break;
        }
    }
}
