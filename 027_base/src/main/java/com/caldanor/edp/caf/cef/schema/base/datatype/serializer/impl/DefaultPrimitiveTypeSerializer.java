/*
 * Converts DefaultPrimitiveType to and from JSON by delegating to PrimitiveTypeSerializerTemplate.
 * Each call constructs its own template and result object, so the class carries no state and calls
 * need no set order.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.serializer.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.caf.cef.schema.base.datatype.impl.DefaultPrimitiveType;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.template.PrimitiveTypeSerializerTemplate;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;

public class DefaultPrimitiveTypeSerializer implements DataTypeSerializer, DataTypeDeSerializer {
    public DefaultPrimitiveTypeSerializer() {
    }

    public DataType deSerialize(JsonNode jObj, SerializeContext context) {
        // The constructor fixes the kind, while the primitive type kind stays null until the
        // template sets it from jObj.
        DefaultPrimitiveType result = new DefaultPrimitiveType();
        PrimitiveTypeSerializerTemplate baseSerializer = new PrimitiveTypeSerializerTemplate();
        baseSerializer.deserialize(result, jObj, context);
        return result;
    }

    public JsonNode serialize(DataType type, SerializeContext context) {
        // The template writes into this empty object node in place; the method returns the same
        // node it created.
        JsonNode result = (new ObjectMapper()).createObjectNode();
        PrimitiveTypeSerializerTemplate baseSerializer = new PrimitiveTypeSerializerTemplate();
        baseSerializer.serialize(result, type, context);
        return result;
    }
}
