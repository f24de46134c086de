/*
 * Links a metadata header, under the MetadataHeader key, to the header of the metadata it depends
 * on, under DependentMetadata; unknown keys are ignored.
 */
package com.caldanor.edp.lcm.metadata.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * 元数据对其他元数据的依赖
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class MetadataReference {
    @JsonProperty("MetadataHeader")
    private MetadataHeader metadata;
    @JsonProperty("DependentMetadata")
    private MetadataHeader dependentMetadata;
}
