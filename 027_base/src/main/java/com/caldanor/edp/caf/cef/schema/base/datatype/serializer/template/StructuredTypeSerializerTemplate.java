/*
 * Holds the shared JSON layout for structured data types. The DTO, entity, enumeration and
 * value-object templates call it before adding their own fields. A type is written as kind, id,
 * code, name, description, uri and a properties array. Each property is written by the serializer
 * the context's property factory picks for it, and on reading each property node is routed by its
 * own kind.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.serializer.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.caldanor.edp.caf.cef.schema.base.datatype.BaseStructuredType;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.PropertyDeSerializer;
import com.caldanor.edp.caf.cef.schema.base.element.serializer.PropertySerializer;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.base.utils.JsonUtil;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;
import com.caldanor.edp.caf.cef.schema.datatype.StructuredType;
import com.caldanor.edp.caf.cef.schema.element.Property;

import java.util.ArrayList;

public class StructuredTypeSerializerTemplate {
    public void serialize(JsonNode structuredTypeJObj, DataType dataType, SerializeContext context) {
        StructuredType structuredType = (StructuredType) dataType;
        if (structuredType != null) {
            // getKind() must not be null, because equals is called on it. The kind
            // DefaultValueObject is written as DefaultValueObjectType, and any other kind is
            // copied as is. Since deserialize stores the kind as read, such a type comes back with
            // kind DefaultValueObjectType.
            if (structuredType.getKind().equals("DefaultValueObject")) {
                JsonUtil.setPropValue(structuredTypeJObj, "kind", "DefaultValueObjectType");
            } else {
                JsonUtil.setPropValue(structuredTypeJObj, "kind", structuredType.getKind());
            }
            JsonUtil.setPropValue(structuredTypeJObj, "id", structuredType.getId());
            JsonUtil.setPropValue(structuredTypeJObj, "code", structuredType.getCode());
            JsonUtil.setPropValue(structuredTypeJObj, "name", structuredType.getName());
            JsonUtil.setPropValue(structuredTypeJObj, "description", structuredType.getDescription());
            JsonUtil.setPropValue(structuredTypeJObj, "uri", structuredType.getUri());
            // The properties array is present in the output even when the type has no property
            // list, in which case it is empty.
            ArrayNode propertysJArray = JsonUtil.addEmptyArray(structuredTypeJObj, "properties");
            if (structuredType.getProperties() != null) {
                for (Property property : structuredType.getProperties()) {
                    PropertySerializer propertySerializer = context.getPropertySerializerFactory().getSerializer(property);
                    JsonNode propertyJObj = propertySerializer.serialize(property, context);
                    propertysJArray.add(propertyJObj);
                }
            }
        }
    }

    public void deserialize(DataType dataType,JsonNode jObj, SerializeContext context) {
        String dataTypeKind = JsonUtil.getPropValue(jObj, "kind", String.class);
        BaseStructuredType baseStructure = (BaseStructuredType) dataType;
        baseStructure.setKind(dataTypeKind);
        baseStructure.setId(JsonUtil.getPropValue(jObj, "id", String.class));
        baseStructure.setName(JsonUtil.getPropValue(jObj, "name", String.class));
        baseStructure.setCode(JsonUtil.getPropValue(jObj, "code", String.class));
        baseStructure.setDescription(JsonUtil.getPropValue(jObj, "description", String.class));
        baseStructure.setUri(JsonUtil.getPropValue(jObj, "uri", String.class));
        // The property list is replaced before reading, so existing properties are discarded. The
        // result holds exactly the array's properties, in array order.
        baseStructure.setProperties(new ArrayList<Property>());
        ArrayNode propertiesJArray = JsonUtil.getPropValue(jObj, "properties", ArrayNode.class);
        for (JsonNode propJObj : propertiesJArray) {
            String propKind = JsonUtil.getPropValue(propJObj, "kind", String.class);
            // The deserializer is chosen from each property node's kind, so mixed property kinds
            // in one array each reach their own deserializer.
            PropertyDeSerializer propSerializer = context.getPropertySerializerFactory().getDeSerializer(propKind);
            Property property = propSerializer.deSerialize(propJObj, context);
            baseStructure.getProperties().add(property);
        }

    }
}
