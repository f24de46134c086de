/*
 * Points to a package that this one depends on; the JSON key must match DepententPackage exactly
 * as written.
 */
package com.caldanor.edp.lcm.metadata.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class MetadataPackageReference {
    @JsonProperty("DepententPackage")
    private MetadataPackageHeader depententPackage;
}
