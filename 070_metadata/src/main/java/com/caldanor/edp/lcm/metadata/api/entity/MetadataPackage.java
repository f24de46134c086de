/*
 * Package manifest bound by Jackson: the header, service unit info, contained metadata list and
 * package references sit under capitalized keys, and unknown keys are ignored. Each listed
 * GspMetadata is read without content.
 */
package com.caldanor.edp.lcm.metadata.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

/**
 * 元数据包清单
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class MetadataPackage {
    @JsonProperty("Header")
    private MetadataPackageHeader header;
    @JsonProperty("ServiceUnitInfo")
    private ServiceUnitInfo serviceUnitInfo;
    @JsonProperty("MetadataList")
    private List<GspMetadata> metadataList;
    @JsonProperty("Reference")
    private List<MetadataPackageReference> reference;
}
