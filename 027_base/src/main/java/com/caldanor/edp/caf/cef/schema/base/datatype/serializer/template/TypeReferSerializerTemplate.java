/*
 * Decides how a data type nested inside another is stored: structured types become a short
 * reference, and everything else is written in full. Writing a structured type yields {kind:
 * RefStructuredType, isRefer: true, refId: id}. Reading checks for an isRefer property and
 * rebuilds a StructuredReferType from refId. Otherwise it uses the deserializer that the context's
 * factory maps to the node's kind. The collection and map templates use this for their element,
 * key and value types.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.serializer.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.caldanor.edp.caf.cef.schema.base.datatype.StructuredReferType;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeSerializer;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.base.utils.JsonUtil;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;
import com.caldanor.edp.caf.cef.schema.datatype.StructuredType;

public class TypeReferSerializerTemplate {
    public static JsonNode serialize(DataType dataType, SerializeContext context) {
        JsonNode dataTypeJObj = new ObjectMapper().createObjectNode();

        // A structured type is never serialized inline here; the target is identified only by its
        // id.
        if (dataType instanceof StructuredType) {
            JsonUtil.setPropValue(dataTypeJObj, "kind", "RefStructuredType");
            JsonUtil.setPropValue(dataTypeJObj, "isRefer", true);

            serializeAsRefInfo(dataType, dataTypeJObj);
        } else {
            dataType.getKind();
            DataTypeSerializer dataTypeSerializer = context.getDataTypeSerializerFactory().getSerializer(dataType);
            dataTypeJObj = dataTypeSerializer.serialize(dataType, context);
        }
        return dataTypeJObj;
    }

    public static DataType deserialize(JsonNode jObj, SerializeContext context) {
        DataType dataTypeInstance = null;
        Boolean isExistsRefer = JsonUtil.isExistsProp(jObj, "isRefer");
        // Only the presence of isRefer is tested, not its value, so a node with isRefer set to
        // false is still read as a reference.
        if (isExistsRefer) {
            dataTypeInstance = deserializeRefInfo(jObj);
        } else {
            String kind = JsonUtil.getPropValue(jObj, "kind", String.class);
            DataTypeDeSerializer dataTypeSerializer = context.getDataTypeSerializerFactory().getDeSerializer(kind);
            dataTypeInstance = dataTypeSerializer.deSerialize(jObj, context);
        }

        return dataTypeInstance;
    }

    public static DataType deserializeRefInfo(JsonNode jObj) {
        StructuredReferType instance = new StructuredReferType();
        String refStructureId = JsonUtil.getPropValue(jObj, "refId", String.class);
        instance.setRefId(refStructureId);
        return instance;
    }

    public static void serializeAsRefInfo(DataType dataType, JsonNode refJObj) {
        StructuredType structuredType = (StructuredType) dataType;
        JsonUtil.setPropValue(refJObj, "refId", structuredType.getId());
    }
}
