/*
 * Writes one enumeration item as a flat JSON object with code, value and description, and reads
 * the same three fields back into an item as strings.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.serializer.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.caf.cef.schema.base.datatype.impl.DefaultEnumerationItem;
import com.caldanor.edp.caf.cef.schema.base.utils.JsonUtil;
import com.caldanor.edp.caf.cef.schema.datatype.EnumerationItem;

public class EnumerationItemSerializerTemplate {
    public void serialize(JsonNode jsonNode, EnumerationItem item) {
        JsonUtil.setPropValue(jsonNode, "code", item.getCode());
        JsonUtil.setPropValue(jsonNode, "value", item.getValue());
        JsonUtil.setPropValue(jsonNode, "description", item.getDescription());
    }

    public void deserialize(EnumerationItem item, JsonNode jsonNode) {
        // Because of this cast, the target must be a DefaultEnumerationItem.
        // EnumerationTypeSerializerTemplate always passes a freshly created one.
        DefaultEnumerationItem enumerationItem = (DefaultEnumerationItem) item;
        enumerationItem.setCode(JsonUtil.getPropValue(jsonNode, "code", String.class));
        enumerationItem.setDescription(JsonUtil.getPropValue(jsonNode, "description", String.class));
        enumerationItem.setValue(JsonUtil.getPropValue(jsonNode, "value", String.class));
    }
}
