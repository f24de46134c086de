/*
 * Converts DefaultEntityType to and from JSON by delegating to EntityTypeSerializerTemplate. Each
 * method builds a fresh template and result object, so no state carries over between calls.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.serializer.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.caf.cef.schema.base.datatype.impl.DefaultEntityType;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.template.EntityTypeSerializerTemplate;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;

public class DefaultEntityTypeSerializer implements DataTypeSerializer, DataTypeDeSerializer {
    public DefaultEntityTypeSerializer() {
    }

    public DataType deSerialize(JsonNode jObj, SerializeContext context) {
        // The constructor has already set the entity kind, so the template only adds what it reads
        // from jObj and the context.
        DefaultEntityType result = new DefaultEntityType();
        EntityTypeSerializerTemplate baseSerializer = new EntityTypeSerializerTemplate();
        baseSerializer.deserialize(result, jObj, context);
        return result;
    }

    public JsonNode serialize(DataType type, SerializeContext context) {
        // An empty object node is created first and passed to the template, which writes into it;
        // the same node is then returned.
        JsonNode result = (new ObjectMapper()).createObjectNode();
        EntityTypeSerializerTemplate baseSerializer = new EntityTypeSerializerTemplate();
        baseSerializer.serialize(result, type, context);
        return result;
    }
}
