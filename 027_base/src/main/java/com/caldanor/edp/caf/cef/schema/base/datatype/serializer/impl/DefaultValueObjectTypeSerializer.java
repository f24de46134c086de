/*
 * Converts DefaultValueObjectType to and from JSON via ValueObjectTypeSerializerTemplate. A fresh
 * template is made on every call, so no state survives between calls and they may run in any
 * order.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.serializer.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.caf.cef.schema.base.datatype.impl.DefaultValueObjectType;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.template.ValueObjectTypeSerializerTemplate;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;

public class DefaultValueObjectTypeSerializer implements DataTypeSerializer, DataTypeDeSerializer {
    public DefaultValueObjectTypeSerializer() {
    }

    public DataType deSerialize(JsonNode jObj, SerializeContext context) {
        // The new instance already carries its kind from the constructor; the template then reads
        // the rest of jObj into it.
        DefaultValueObjectType result = new DefaultValueObjectType();
        ValueObjectTypeSerializerTemplate baseSerializer = new ValueObjectTypeSerializerTemplate();
        baseSerializer.Deserialize(result, jObj, context);
        return result;
    }

    public JsonNode serialize(DataType type, SerializeContext context) {
        // The template fills this empty object node in place, and that same node is what the
        // method returns.
        JsonNode result = (new ObjectMapper()).createObjectNode();
        ValueObjectTypeSerializerTemplate baseSerializer = new ValueObjectTypeSerializerTemplate();
        baseSerializer.Serialize(result, type, context);
        return result;
    }
}
