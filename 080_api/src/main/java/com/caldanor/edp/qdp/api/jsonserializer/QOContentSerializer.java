package com.caldanor.edp.qdp.api.jsonserializer;

import com.caldanor.edp.lcm.metadata.api.IMetadataContent;
import com.caldanor.edp.lcm.metadata.spi.MetadataContentSerializer;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * The metadata serializer of query objects (type QueryObject in lcm_metadataextend.json): their
 * persisted content form through QOSerializer.
 */
public class QOContentSerializer implements MetadataContentSerializer {
    @Override
    public JsonNode Serialize(IMetadataContent data) {
        return data == null ? null : QOSerializer.contentSerialize(data);
    }

    @Override
    public IMetadataContent DeSerialize(JsonNode json) {
        return json == null ? null : QOSerializer.contentDeserialize(json);
    }
}
