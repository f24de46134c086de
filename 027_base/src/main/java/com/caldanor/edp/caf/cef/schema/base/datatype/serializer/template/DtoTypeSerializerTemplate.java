/*
 * Maps a DTO data type to and from JSON by delegating every call to
 * StructuredTypeSerializerTemplate. A DTO therefore has exactly the structured-type shape: kind,
 * id, code, name, description, uri and a properties array, with no extra fields.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.serializer.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;

public class DtoTypeSerializerTemplate {

    public void serialize(JsonNode structuredTypeJObj, DataType dataType, SerializeContext context) {
        StructuredTypeSerializerTemplate structureSerializer = new StructuredTypeSerializerTemplate();
        structureSerializer.serialize(structuredTypeJObj, dataType, context);
    }

    public void deSerialize(DataType dataType,JsonNode jObj, SerializeContext context) {
        StructuredTypeSerializerTemplate structureSerializer = new StructuredTypeSerializerTemplate();
        structureSerializer.deserialize(dataType, jObj, context);
    }
}
