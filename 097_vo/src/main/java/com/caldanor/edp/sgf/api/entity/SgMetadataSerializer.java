/*
 * Converts eapi metadata content to and from Jackson trees through one shared ObjectMapper;
 * writing takes any content's bean properties, while reading always builds an SgMetadata.
 */
package com.caldanor.edp.sgf.api.entity;

import com.caldanor.edp.lcm.metadata.api.IMetadataContent;
import com.caldanor.edp.lcm.metadata.spi.MetadataContentSerializer;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Reads and writes the content of eapi metadata (type ExternalApi) as JSON of its properties.
 */
public class SgMetadataSerializer implements MetadataContentSerializer {
    private static final ObjectMapper mapper = new ObjectMapper();

    @Override
    public JsonNode Serialize(IMetadataContent data) {
        return mapper.valueToTree(data);
    }

    @Override
    public IMetadataContent DeSerialize(JsonNode json) {
        try {
            // JSON that is malformed, or that has a property SgMetadata lacks, fails here and
            // leaves as IllegalArgumentException.
            return mapper.treeToValue(json, SgMetadata.class);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
