/*
 * Reads an element increment object whose first property must be IncrementType. The remaining
 * properties are read in any order. AddedDataType is turned into a full element by the
 * deserializer that the subclass supplies, and it also sets the element ID. ID sets only the
 * element ID. ChangeProperties fills the increment's property map. Unknown names are skipped. Each
 * read step leaves the parser on the next property name or on the closing brace, and the loop
 * depends on that. The static readChangeProperties is shared with the object increment
 * deserializer.
 */
package com.caldanor.edp.das.commonmodel.json.increment;

import com.caldanor.edp.cef.designtime.api.increment.IncrementType;
import com.caldanor.edp.cef.designtime.api.increment.property.PropertyIncrement;
import com.caldanor.edp.cef.designtime.api.json.SerializerUtils;
import com.caldanor.edp.das.commonmodel.increment.CommonElementIncrement;
import com.caldanor.edp.das.commonmodel.json.element.CmElementDeserializer;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.Map;

/**
 * Reads the form CommonElementIncrementSerializer writes; "IncrementType" must come first.
 */
public abstract class CommonElementIncrementDeserializer extends JsonDeserializer<CommonElementIncrement> {

    @Override
    public CommonElementIncrement deserialize(JsonParser reader, DeserializationContext context) {
        SerializerUtils.readStartObject(reader);
        String propName = SerializerUtils.readPropertyName(reader);
        // The type is checked before anything else, because the increment is constructed from it.
        // Input that puts IncrementType anywhere but first is rejected with a RuntimeException.
        if (!"IncrementType".equals(propName)) {
            throw new RuntimeException("字段增量缺少IncrementType");
        }
        CommonElementIncrement increment = new CommonElementIncrement(
                SerializerUtils.readPropertyValue_Enum(reader, IncrementType.class, IncrementType.values(), IncrementType.Added));
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            propName = SerializerUtils.readPropertyName(reader);
            switch (propName) {
                case "AddedDataType":
                    increment.setElement(getCmElementDeserializer().deserialize(reader, context));
                    // The ID comes from the element just read. If an "ID" property appears later
                    // in the input, it overwrites this value, because the last one read wins.
                    increment.setElementId(increment.getElement().getID());
                    break;
                case "ID":
                    increment.setElementId(SerializerUtils.readPropertyValue_String(reader));
                    break;
                case "ChangeProperties":
                    readChangeProperties(increment.getChangeProperties(), reader);
                    break;
                default:
                    SerializerUtils.skipValue(reader);
            }
        }
        SerializerUtils.readEndObject(reader);
        return increment;
    }

    /**
     * Subclasses return the element deserializer for their own element type, so added elements are
     * built as that type.
     */
    protected abstract CmElementDeserializer getCmElementDeserializer();

    /**
     * Reads a JSON object of name/value pairs into the map, keyed by property name. A duplicate
     * name replaces the earlier entry, so the last one wins. Values are read as plain Object, so
     * no target type is applied.
     */
    static void readChangeProperties(Map<String, PropertyIncrement> changeProperties, JsonParser reader) {
        SerializerUtils.readStartObject(reader);
        while (reader.getCurrentToken() == JsonToken.FIELD_NAME) {
            PropertyIncrement propertyIncrement = new PropertyIncrement();
            propertyIncrement.setPropertyName(SerializerUtils.readPropertyName(reader));
            propertyIncrement.setPropertyValue(SerializerUtils.readPropertyValue_Object(Object.class, reader));
            try {
                // readPropertyValue_Object is followed here by an explicit advance, so that the
                // loop test sees the next FIELD_NAME or the END_OBJECT. Without it the loop would
                // stop on the value's last token.
                reader.nextToken();
            } catch (IOException e) {
                throw new RuntimeException("JSON read", e);
            }
            changeProperties.put(propertyIncrement.getPropertyName(), propertyIncrement);
        }
        SerializerUtils.readEndObject(reader);
    }
}
