/*
 * Maps a value-object data type to and from JSON by passing every call to
 * StructuredTypeSerializerTemplate, so its JSON is the plain structured-type layout. That template
 * writes a kind of DefaultValueObject as DefaultValueObjectType.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.serializer.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;

public class ValueObjectTypeSerializerTemplate {

    public void Serialize(JsonNode structuredTypeJObj, DataType dataType, SerializeContext context) {
        StructuredTypeSerializerTemplate structureSerializer = new StructuredTypeSerializerTemplate();
        structureSerializer.serialize(structuredTypeJObj, dataType, context);
    }

    public void Deserialize(DataType dataType,JsonNode jObj, SerializeContext context) {
        StructuredTypeSerializerTemplate structureSerializer = new StructuredTypeSerializerTemplate();
        structureSerializer.deserialize(dataType, jObj, context);
    }
}
