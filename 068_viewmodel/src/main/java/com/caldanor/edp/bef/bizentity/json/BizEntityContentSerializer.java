/*
 * Metadata content serializer for business entities. Both directions go through
 * BizEntitySerializer's shared mapper, so the JSON form is the one BizEntitySerializer writes and
 * BizEntityDeserializer reads.
 */
package com.caldanor.edp.bef.bizentity.json;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.lcm.metadata.api.IMetadataContent;
import com.caldanor.edp.lcm.metadata.spi.MetadataContentSerializer;

/**
 * Metadata content serializer of type GSPBusinessEntity: the business entity as JSON.
 */
public class BizEntityContentSerializer implements MetadataContentSerializer {
    @Override
    public JsonNode Serialize(IMetadataContent data) {
        if (data == null) {
            return null;
        }
        // Casts first, so content that is not a GspBusinessEntity fails with ClassCastException.
        // valueToTree picks the entity's annotated serializer.
        return BizEntitySerializer.getMapper().valueToTree((GspBusinessEntity) data);
    }

    @Override
    public IMetadataContent DeSerialize(JsonNode json) {
        // A missing node and an explicit JSON null both yield null content.
        if (json == null || json.isNull()) {
            return null;
        }
        // The tree is turned back into text and parsed, which runs BizEntityDeserializer.
        return BizEntitySerializer.fromJson(json.toString());
    }
}
