/*
 * Extends the structured-type JSON with a primaryKeys array of strings for entity types. Both
 * directions run the shared structured template first and then handle the keys, so an entity node
 * holds every structured field plus primaryKeys.
 */
package com.caldanor.edp.caf.cef.schema.base.datatype.serializer.template;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.caldanor.edp.caf.cef.schema.base.datatype.BaseEntityType;
import com.caldanor.edp.caf.cef.schema.base.serializer.SerializeContext;
import com.caldanor.edp.caf.cef.schema.base.utils.JsonUtil;
import com.caldanor.edp.caf.cef.schema.datatype.DataType;
import com.caldanor.edp.caf.cef.schema.datatype.EntityType;

public class EntityTypeSerializerTemplate {

    public void serialize(JsonNode structuredTypeJObj, DataType dataType, SerializeContext context) {
        StructuredTypeSerializerTemplate structureSerializer = new StructuredTypeSerializerTemplate();
        structureSerializer.serialize(structuredTypeJObj, dataType, context);
        EntityType entityType = (EntityType) dataType;
        // The array is added even when the entity has no key list, so a null list is written as an
        // empty array rather than omitted.
        ArrayNode pKeysJArray = JsonUtil.addEmptyArray(structuredTypeJObj, "primaryKeys");
        if (entityType.getPrimaryKeys() != null)
            for (String key : entityType.getPrimaryKeys()) {
                pKeysJArray.add(key);
            }
    }

    public void deserialize(DataType dataType,JsonNode jObj, SerializeContext context) {
        StructuredTypeSerializerTemplate structureSerializer = new StructuredTypeSerializerTemplate();
        structureSerializer.deserialize(dataType, jObj, context);
        BaseEntityType entityType = (BaseEntityType) dataType;
        // Keys are appended to the list the entity already holds, so getPrimaryKeys() must return
        // a modifiable list. For example, reading ["id","ver"] adds two entries after any keys
        // already present.
        ArrayNode pksJArray = JsonUtil.getPropValue(jObj, "primaryKeys", ArrayNode.class);
        for (JsonNode pkJValue : pksJArray
        ) {
            entityType.getPrimaryKeys().add(pkJValue.asText());
        }
    }
}
