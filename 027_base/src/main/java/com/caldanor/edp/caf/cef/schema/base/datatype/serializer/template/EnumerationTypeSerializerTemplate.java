/*
 * Serializes enumeration types as the structured-type JSON plus an enumerationItems array, with
 * each entry produced by EnumerationItemSerializerTemplate. Reading runs in the same order: the
 * shared structured fields first, then a fresh item list rebuilt from the array.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.serializer.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.caldanor.edp.caf.cef.schema.base.datatype.BaseEnumerationType;
import com.caldanor.edp.caf.cef.schema.base.datatype.impl.DefaultEnumerationItem;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.base.utils.JsonUtil;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;
import com.caldanor.edp.caf.cef.schema.datatype.EnumerationItem;
import com.caldanor.edp.caf.cef.schema.datatype.EnumerationType;

import java.util.ArrayList;

public class EnumerationTypeSerializerTemplate {
    public void serialize(JsonNode structuredTypeJObj, DataType dataType, SerializeContext context) {
        StructuredTypeSerializerTemplate structureSerializer = new StructuredTypeSerializerTemplate();
        structureSerializer.serialize(structuredTypeJObj, dataType, context);
        EnumerationType enumerationType = (EnumerationType) dataType;
        // The array is created before the null check, so an enumeration with no item list still
        // writes an empty enumerationItems array.
        ArrayNode itemJArray = JsonUtil.addEmptyArray(structuredTypeJObj, "enumerationItems");
        if (enumerationType.getEnumerationItems() != null)
            for (EnumerationItem item : enumerationType.getEnumerationItems()) {
                EnumerationItemSerializerTemplate template = new EnumerationItemSerializerTemplate();
                // Each item gets its own object node, which the item template fills in place
                // before it is appended. The array order therefore follows the list order.
                JsonNode itemJsonNode = new ObjectMapper().createObjectNode();
                template.serialize(itemJsonNode, item);
                itemJArray.add(itemJsonNode);
            }
    }

    public void deserialize(DataType dataType,JsonNode jObj, SerializeContext context) {
        StructuredTypeSerializerTemplate structureSerializer = new StructuredTypeSerializerTemplate();
        structureSerializer.deserialize(dataType, jObj, context);
        BaseEnumerationType baseEnumerationType = (BaseEnumerationType) dataType;
        // The list is replaced before it is filled, so items already on the type are dropped. An
        // array with two entries leaves exactly two DefaultEnumerationItem objects on the type.
        baseEnumerationType.setEnumerationItems(new ArrayList<EnumerationItem>());
        ArrayNode itemJArray = JsonUtil.getPropValue(jObj, "enumerationItems", ArrayNode.class);
        for (JsonNode itemJsonNode : itemJArray) {
            EnumerationItemSerializerTemplate template = new EnumerationItemSerializerTemplate();
            DefaultEnumerationItem item = new DefaultEnumerationItem();
            template.deserialize(item, itemJsonNode);
            baseEnumerationType.getEnumerationItems().add(item);
        }

    }
}
