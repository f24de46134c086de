/*
 * Pairs a package header with the transfer form of a metadata.
 */
package com.caldanor.edp.lcm.metadata.api.entity;

import lombok.Data;

@Data
public class Metadata4RefDto {
    private MetadataPackageHeader packageHeader;
    private MetadataDto metadata;
}
