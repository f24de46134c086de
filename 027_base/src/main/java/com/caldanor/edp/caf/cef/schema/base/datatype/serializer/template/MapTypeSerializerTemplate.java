/*
 * Writes and reads a map data type as JSON with kind, keyType and valueType nodes. Key and value
 * types both go through TypeReferSerializerTemplate. Each is stored either as a reference to a
 * structured type by id or as a full nested description from the serializer registered for its
 * kind.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.serializer.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.caf.cef.schema.base.datatype.BaseMapType;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.base.utils.JsonUtil;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;
import com.caldanor.edp.caf.cef.schema.datatype.MapType;

public class MapTypeSerializerTemplate {
    public void serialize(JsonNode mapTypeJObj, DataType dataType, SerializeContext context) {
        MapType mapType = (MapType) dataType;
        // A null dataType survives the cast as null and makes this method a no-op.
        if (mapType != null) {
            JsonUtil.setPropValue(mapTypeJObj, "kind", mapType.getKind());
            DataType keyDataType = mapType.getKeyType();
            JsonNode keyTypeJObj = TypeReferSerializerTemplate.serialize(keyDataType, context);
            JsonUtil.setPropValue(mapTypeJObj, "keyType", keyTypeJObj);
            DataType valueDataType = mapType.getValueType();
            JsonNode valueTypeJObj = TypeReferSerializerTemplate.serialize(valueDataType, context);
            JsonUtil.setPropValue(mapTypeJObj, "valueType", valueTypeJObj);
        }
    }

    public void deserialize(DataType dataType, JsonNode jObj, SerializeContext context) {
        BaseMapType baseMap = (BaseMapType) dataType;
        String typeKind = JsonUtil.getPropValue(jObj, "kind", String.class);
        baseMap.setKind(typeKind);
        // The key and the value are resolved independently. For example, a map from a primitive to
        // a structured type reads back with a full primitive key type and a StructuredReferType
        // value holding only the refId.
        JsonNode keyTypeJObj = JsonUtil.getPropValue(jObj, "keyType", JsonNode.class);
        DataType keyType = TypeReferSerializerTemplate.deserialize(keyTypeJObj, context);
        baseMap.setKeyType(keyType);
        JsonNode valueTypeJObj = JsonUtil.getPropValue(jObj, "valueType", JsonNode.class);
        DataType valueType = TypeReferSerializerTemplate.deserialize(valueTypeJObj, context);
        baseMap.setValueType(valueType);
    }
}
