/*
 * Contract with one method that returns the metadata for a given metadata ID.
 */
package com.caldanor.edp.lcm.metadata.api.service;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;

/**
 * 在当前工程及其依赖的元数据包中查找元数据
 */
public interface RefCommonService {
    GspMetadata getRefMetadata(String metadataID);
}
