/*
 * Reads an object increment. As with the element form, IncrementType must come first and the rest
 * may come in any order. AddedDataType builds a whole object through the subclass's object
 * deserializer. ChangeProperties reuses the element reader. ElementIncrements and
 * ChildObjectIncrements are JSON objects keyed by ID, and each value is read by a deserializer the
 * subclass supplies. Child object increments therefore recurse to any depth. Unknown names are
 * skipped.
 */
package com.caldanor.edp.das.commonmodel.json.increment;

import com.caldanor.edp.cef.designtime.api.increment.IncrementType;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.das.commonmodel.increment.CommonObjectIncrement;
import com.caldanor.edp.das.commonmodel.json.object.CmObjectDeserializer;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

/**
 * Reads the form CommonObjectIncrementSerializer writes; "IncrementType" must come first.
 */
public abstract class CommonObjectIncrementDeserializer extends JsonDeserializer<CommonObjectIncrement> {

    @Override
    public CommonObjectIncrement deserialize(JsonParser reader, DeserializationContext context) {
        SerializerUtils.readStartObject(reader);
        String propName = SerializerUtils.readPropertyName(reader);
        if (!"IncrementType".equals(propName)) {
            // Throws RuntimeException before any other parsing if the first property is not
            // IncrementType.
            throw new RuntimeException("节点增量缺少IncrementType");
        }
        CommonObjectIncrement increment = new CommonObjectIncrement(
                SerializerUtils.readPropertyValue_Enum(reader, IncrementType.class, IncrementType.values(), IncrementType.Added));
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            propName = SerializerUtils.readPropertyName(reader);
            switch (propName) {
                case "AddedDataType":
                    increment.setCommonObject(getCommonObjectDeserializer().deserialize(reader, context));
                    // The object ID is taken from the added object itself. A later "ID" property
                    // would overwrite it.
                    increment.setObjectId(increment.getCommonObject().getID());
                    break;
                case "ID":
                    increment.setObjectId(SerializerUtils.readPropertyValue_String(reader));
                    break;
                case "ChangeProperties":
                    // Same map format as for element increments, so the name-to-value reading is
                    // shared.
                    CommonElementIncrementDeserializer.readChangeProperties(increment.getChangeProperties(), reader);
                    break;
                case "ElementIncrements":
                    // The deserializer is fetched once for the whole section, not once per entry.
                    CommonElementIncrementDeserializer elementIncrementDeserializer = getCmElementIncrementDeserizlizer();
                    SerializerUtils.readStartObject(reader);
                    while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
                        String elementId = SerializerUtils.readPropertyName(reader);
                        // The map key is the JSON property name, not the ID inside the nested
                        // increment. A repeated key replaces the earlier entry.
                        increment.getElementIncrements().put(elementId, elementIncrementDeserializer.deserialize(reader, context));
                    }
                    SerializerUtils.readEndObject(reader);
                    break;
                case "ChildObjectIncrements":
                    // Nested object increments are read by the subclass's object increment
                    // deserializer. This is usually the same kind of instance, which gives
                    // recursion to any depth.
                    CommonObjectIncrementDeserializer objectIncrementDeserializer = getCmObjectIncrementDeserializer();
                    SerializerUtils.readStartObject(reader);
                    while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
                        String objectId = SerializerUtils.readPropertyName(reader);
                        increment.getChildObjectIncrements().put(objectId, objectIncrementDeserializer.deserialize(reader, context));
                    }
                    SerializerUtils.readEndObject(reader);
                    break;
                default:
                    SerializerUtils.skipValue(reader);
            }
        }
        SerializerUtils.readEndObject(reader);
        return increment;
    }

    /**
     * Subclasses return the deserializer for their own object type, so added objects are created
     * as that type.
     */
    protected abstract CmObjectDeserializer getCommonObjectDeserializer();

    protected abstract CommonElementIncrementDeserializer getCmElementIncrementDeserizlizer();

    protected abstract CommonObjectIncrementDeserializer getCmObjectIncrementDeserializer();
}
