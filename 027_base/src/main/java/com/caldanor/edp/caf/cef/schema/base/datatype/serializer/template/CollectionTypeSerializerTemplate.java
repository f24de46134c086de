/*
 * Writes and reads a collection data type as JSON: its kind plus an elementType node. The element
 * type goes through TypeReferSerializerTemplate in both directions. A structured element is
 * therefore stored only as a reference holding its id. Any other element type is written in full
 * by the serializer that the context's factory picks for it.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.serializer.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.caf.cef.schema.base.datatype.BaseCollectionType;
import com.caldanor.edp.caf.cef.schema.base.datatype.serializer.DataTypeSerializer;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.base.utils.JsonUtil;
import com.caldanor.edp.caf.cef.schema.datatype.CollectionType;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;

public class CollectionTypeSerializerTemplate {
    public void serialize(JsonNode collectionTypeJObj, DataType dataType, SerializeContext context) {
        // A null dataType casts to null, so the check below turns a null input into a no-op that
        // leaves the node untouched.
        CollectionType collectionType = (CollectionType) dataType;
        if (collectionType != null) {
            JsonUtil.setPropValue(collectionTypeJObj, "kind", collectionType.getKind());
            collectionType.getElementType().getKind();
            DataType elementType = collectionType.getElementType();
            DataTypeSerializer dataTypeSerializer = context.getDataTypeSerializerFactory().getSerializer(elementType);
            JsonNode elementTypeJObj = TypeReferSerializerTemplate.serialize(elementType, context);
            dataTypeSerializer.serialize(elementType, context);
            JsonUtil.setPropValue(collectionTypeJObj, "elementType", elementTypeJObj);
        }
    }

    public void Deserialize(DataType dataType, JsonNode jObj, SerializeContext context) {
        BaseCollectionType baseCollection = (BaseCollectionType) dataType;
        String typeKind = JsonUtil.getPropValue(jObj, "kind", String.class);
        baseCollection.setKind(typeKind);
        JsonNode elementTypeJObj = JsonUtil.getPropValue(jObj, "elementType", JsonNode.class);
        // The element node is read back the same way it was written. A node carrying isRefer
        // yields a StructuredReferType with only its refId; any other node goes to the
        // deserializer registered for its kind.
        DataType instance = TypeReferSerializerTemplate.deserialize(elementTypeJObj, context);
        baseCollection.setElementType(instance);
    }
}
