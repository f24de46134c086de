/*
 * Names a metadata package and its version, read from the Name and Version keys; unknown keys are
 * ignored.
 */
package com.caldanor.edp.lcm.metadata.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class MetadataPackageHeader {
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Version")
    private MetadataPackageVersion version;
}
