/*
 * Converts DefaultEnumerationType to and from JSON by delegating to
 * EnumerationTypeSerializerTemplate. Each call uses its own template and output, so the class is
 * stateless and its methods can be called in any order.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.serializer.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.caf.cef.schema.base.datatype.impl.DefaultEnumerationType;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.template.EnumerationTypeSerializerTemplate;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;

public class DefaultEnumerationTypeSerializer implements DataTypeSerializer, DataTypeDeSerializer {
    public DefaultEnumerationTypeSerializer() {
    }

    public DataType deSerialize(JsonNode jObj, SerializeContext context) {
        // The fresh instance already has kind "DefaultEnumType" from its constructor; the template
        // then fills the remaining content from jObj using the context.
        DefaultEnumerationType result = new DefaultEnumerationType();
        EnumerationTypeSerializerTemplate baseSerializer = new EnumerationTypeSerializerTemplate();
        baseSerializer.deserialize(result, jObj, context);
        return result;
    }

    public JsonNode serialize(DataType type, SerializeContext context) {
        // The template writes into this empty object node rather than returning its own, so the
        // node created here is what the caller receives.
        JsonNode result = (new ObjectMapper()).createObjectNode();
        EnumerationTypeSerializerTemplate baseSerializer = new EnumerationTypeSerializerTemplate();
        baseSerializer.serialize(result, type, context);
        return result;
    }
}
