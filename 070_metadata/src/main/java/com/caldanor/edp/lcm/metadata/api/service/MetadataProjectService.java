/*
 * Contract returning the metadata project information found at a given path.
 */
package com.caldanor.edp.lcm.metadata.api.service;

import com.caldanor.edp.lcm.metadata.api.entity.MetadataProject;

/**
 * 元数据工程服务
 */
public interface MetadataProjectService {
    MetadataProject getMetadataProjInfo(String path);
}
