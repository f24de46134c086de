/*
 * Converts DefaultCollectionType to and from JSON by handing the work to
 * CollectionTypeSerializerTemplate. A fresh template is built on every call, so the class holds no
 * state and its calls need no particular order.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.serializer.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.caf.cef.schema.base.datatype.impl.DefaultCollectionType;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.template.CollectionTypeSerializerTemplate;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;

public class DefaultCollectionTypeSerializer implements DataTypeSerializer, DataTypeDeSerializer {
    public DefaultCollectionTypeSerializer() {
    }

    public DataType deSerialize(JsonNode jObj, SerializeContext context) {
        // Starting from a new instance means the kind is already set by its constructor before the
        // template fills the rest from jObj.
        DefaultCollectionType result = new DefaultCollectionType();
        CollectionTypeSerializerTemplate baseSerializer = new CollectionTypeSerializerTemplate();
        baseSerializer.Deserialize(result, jObj, context);
        return result;
    }

    public JsonNode serialize(DataType type, SerializeContext context) {
        // A new ObjectMapper per call serves only to create the empty object node, which the
        // template writes into and which is then returned as is.
        JsonNode result = (new ObjectMapper()).createObjectNode();
        CollectionTypeSerializerTemplate baseSerializer = new CollectionTypeSerializerTemplate();
        baseSerializer.serialize(result, type, context);
        return result;
    }
}
