/*
 * Converts DefaultDtoType to and from JSON through DtoTypeSerializerTemplate. Every call creates
 * its own template and result, so the class keeps no state and concurrent or repeated calls share
 * nothing.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.serializer.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.caf.cef.schema.base.datatype.impl.DefaultDtoType;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.template.DtoTypeSerializerTemplate;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;

public class DefaultDtoTypeSerializer implements DataTypeSerializer, DataTypeDeSerializer {
    public DefaultDtoTypeSerializer() {
    }

    public DataType deSerialize(JsonNode jObj, SerializeContext context) {
        // The new DefaultDtoType already carries its kind, so the template only needs to copy the
        // remaining content from jObj into it.
        DefaultDtoType result = new DefaultDtoType();
        DtoTypeSerializerTemplate baseSerializer = new DtoTypeSerializerTemplate();
        baseSerializer.deSerialize(result, jObj, context);
        return result;
    }

    public JsonNode serialize(DataType dataType, SerializeContext context) {
        // The template receives an empty object node and fills it in place; the method returns
        // that same node.
        JsonNode result = (new ObjectMapper()).createObjectNode();
        DtoTypeSerializerTemplate baseSerializer = new DtoTypeSerializerTemplate();
        baseSerializer.serialize(result, dataType, context);
        return result;
    }
}
