/*
 * Wraps a version string bound to the VersionString key. It can be built empty, from a string, or
 * as a copy of another version; the copy constructor throws NullPointerException when given null.
 */
package com.caldanor.edp.lcm.metadata.api.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class MetadataPackageVersion {
    @JsonProperty("VersionString")
    private String versionString;

    public MetadataPackageVersion(String versionString) {
        this.versionString = versionString;
    }

    public MetadataPackageVersion(MetadataPackageVersion version) {
        this.versionString = version.getVersionString();
    }
}
