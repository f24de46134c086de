/*
 * Groups a metadata with its package header and its service unit information, using Lombok
 * accessors.
 */
package com.caldanor.edp.lcm.metadata.api.entity;

import lombok.Data;

/**
 * 元数据及其所在包的信息
 */
@Data
public class Metadata4Ref {
    private MetadataPackageHeader packageHeader;
    private ServiceUnitInfo serviceUnitInfo;
    private GspMetadata metadata;
}
