/*
 * Converts DefaultMapType to and from JSON through MapTypeSerializerTemplate. A new template and a
 * new result are made per call, so nothing is shared between calls.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.serializer.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.caf.cef.schema.base.datatype.impl.DefaultMapType;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.template.MapTypeSerializerTemplate;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;

public class DefaultMapTypeSerializer implements DataTypeSerializer, DataTypeDeSerializer {
    public DefaultMapTypeSerializer() {
    }

    public DataType deSerialize(JsonNode jObj, SerializeContext context) {
        // The new map type starts with its kind set and with null key and value types, which the
        // template then fills from jObj.
        DefaultMapType result = new DefaultMapType();
        MapTypeSerializerTemplate baseSerializer = new MapTypeSerializerTemplate();
        baseSerializer.deserialize(result, jObj, context);
        return result;
    }

    public JsonNode serialize(DataType type, SerializeContext context) {
        // The empty object node is populated in place by the template and returned unchanged
        // afterwards.
        JsonNode result = (new ObjectMapper()).createObjectNode();
        MapTypeSerializerTemplate baseSerializer = new MapTypeSerializerTemplate();
        baseSerializer.serialize(result, type, context);
        return result;
    }
}
