/*
 * Maps the generic ObjectType to and from JSON using nothing but its kind. Reading ignores both
 * the node and the context and returns a new ObjectType each time; writing puts only the kind into
 * a fresh object node.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.serializer.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeSerializer;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.base.utils.JsonUtil;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;
import com.caldanor.edp.caf.cef.schema.datatype.ObjectType;

public class ObjectTypeSerializer implements DataTypeSerializer, DataTypeDeSerializer {
    public ObjectTypeSerializer() {
    }

    public DataType deSerialize(JsonNode JObj, SerializeContext context) {
        // No field of JObj is read, so any input, even an empty node, yields the same fresh
        // ObjectType.
        return new ObjectType();
    }

    public JsonNode serialize(DataType type, SerializeContext context) {
        JsonNode result = (new ObjectMapper()).createObjectNode();
        // type must be non-null because getKind() is called on it; its kind is handed to
        // setPropValue as is, even when null.
        JsonUtil.setPropValue(result, "kind", type.getKind());
        return result;
    }
}
