/*
 * Holds where a piece of metadata came from, filled either by Jackson through the annotated
 * property names and the Lombok no-argument constructor, or by hand from a JsonNode. Both routes
 * use the same seven keys, so renaming a key means changing the annotation and the node
 * constructor together.
 */
package com.caldanor.edp.dataie.entity.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description 元数据来源
 */
@Data
@NoArgsConstructor
public class DemSource {
    @JsonProperty("SourceType")
    private int sourceType = 0;

    @JsonProperty("SourceMetadataID")
    private String sourceMetadataId;

    @JsonProperty("SourceMetadataPath")
    private String sourceMetadataPath;

    @JsonProperty("SourceMetadataFileName")
    private String sourceMetadataFileName;

    @JsonProperty("SourcePkgName")
    private String sourcePkgName;

    @JsonProperty("BEType")
    private String beType;

    @JsonProperty("ConfigID")
    private String configId;

    /**
     * A null node leaves sourceType at 0 and every string null. A non-null node with a missing key
     * gives 0 or an empty string instead, because path() returns a missing node rather than null.
     */
    public DemSource(JsonNode demSourceNode) {
        if (demSourceNode != null) {
            this.sourceType = demSourceNode.path("SourceType").asInt();
            this.sourceMetadataId = demSourceNode.path("SourceMetadataID").asText();
            this.sourceMetadataPath = demSourceNode.path("SourceMetadataPath").asText();
            this.sourceMetadataFileName = demSourceNode.path("SourceMetadataFileName").asText();
            this.sourcePkgName = demSourceNode.path("SourcePkgName").asText();
            this.beType = demSourceNode.path("BEType").asText();
            this.configId = demSourceNode.path("ConfigID").asText();
        }
    }
}
