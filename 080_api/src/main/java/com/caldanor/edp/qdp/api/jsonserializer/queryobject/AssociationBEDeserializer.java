/*
 * Reads an AssociationBE from a JSON object, one field name at a time. Known string fields and the
 * JoinType enum are set directly. The AssociationConditions array is read element by element
 * through JsonConvertorFactory and appended to the entity's own list. Unknown fields are skipped,
 * including nested objects and arrays, so the parser always moves on to the next field.
 */
package com.caldanor.edp.qdp.api.jsonserializer.queryobject;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.caldanor.edp.qdp.api.AssociationBE;
import com.caldanor.edp.qdp.api.AssociationCondition;
import com.caldanor.edp.qdp.api.JoinType;
import com.caldanor.edp.qdp.api.jsonserializer.JsonConvertorFactory;
import com.caldanor.edp.qdp.api.jsonserializer.base.AbstractJsonDeserializer;
import com.caldanor.edp.qdp.bql.jsonserializer.base.SerializerUtils;

import java.io.IOException;
import java.util.List;

public class AssociationBEDeserializer extends AbstractJsonDeserializer<AssociationBE> {
    private AssociationBEDeserializer() {

    }

    /**
     * Each call creates a new, stateless deserializer.
     */
    public static AssociationBEDeserializer getInstance() {
        return new AssociationBEDeserializer();
    }

    @Override
    public AssociationBE deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        AssociationBE associationBE = new AssociationBE();
        // A failure in one property stops reading and is reported to the caller.
        while (jsonParser.getCurrentToken() == JsonToken.FIELD_NAME) {
            try {
                readProperty(jsonParser, associationBE, deserializationContext);
            } catch (Exception e) {
                throw new IOException("Failed to read AssociationBE property", e);
            }
        }
        return associationBE;
    }

    /**
     * Reads one field name and dispatches on it; every branch must leave the parser on the token
     * after the value.
     */
    private void readProperty(JsonParser reader, AssociationBE associationBE, DeserializationContext deserializationContext) throws Exception {
        String propertyName = SerializerUtils.readPropertyName(reader);
        switch (propertyName) {
            case "ID":
                associationBE.setId(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "SourceObjectId":
                associationBE.setSourceObjectId(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "TargetBEId":
               associationBE.setTargetBEId(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "TargetBEName":
                associationBE.setTargetBEName(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "TargetObjectId":
                associationBE.setTargetObjectId(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "ConditionText":
                associationBE.setConditionText(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "FilterCondition":
                associationBE.setFilterCondition(SerializerUtils.readPropertyValue_String(reader));
                break;
            case "AssociationConditions":
            // Conditions are appended to the list returned by the getter rather than set, so
            // AssociationBE must supply a non-null, mutable list.
            readAssociationConditons(associationBE.getAssociationConditions(), reader, deserializationContext);
                break;
            case "JoinType":
                // Reads JoinType with LeftJoin passed as the default value.
                associationBE.setJoinType(SerializerUtils.readEnum(reader, JoinType.class, JoinType.values(), JoinType.LeftJoin));
                break;
            default:
                // JsonToken names such as VALUE_STRING contain "value", so an unknown scalar value
                // is skipped. Object and array values are skipped whole.
                if (reader.getCurrentToken() == JsonToken.START_OBJECT || reader.getCurrentToken() == JsonToken.START_ARRAY) {
                    // skipChildren moves to the matching END_OBJECT or END_ARRAY, and nextToken
                    // then steps past it.
                    reader.skipChildren();
                    reader.nextToken();
                } else if (reader.getCurrentToken().toString().toLowerCase().contains("value")) {
                    reader.nextToken();
                }
                break;
        }
    }


    /**
     * Reads a JSON array of condition objects and adds each one, in array order, to the given
     * list.
     */
    private  void readAssociationConditons(List<AssociationCondition> associationConditions, JsonParser reader, DeserializationContext deserializationContext) throws Exception {
        SerializerUtils.readArrayStart(reader);
        // Each element is dispatched through the factory, with null as the second argument; the
        // factory must leave the parser after the object's end, or the loop would read the same
        // element again. An empty array adds nothing.
        while (reader.currentToken() == JsonToken.START_OBJECT) {
            AssociationCondition associationCondition = (AssociationCondition) JsonConvertorFactory.getInstance().executeJsonDeSerializer(reader, null, deserializationContext);
            associationConditions.add(associationCondition);
        }
        SerializerUtils.readArrayEnd(reader);
    }
}
