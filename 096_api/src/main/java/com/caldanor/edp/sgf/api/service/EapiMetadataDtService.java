package com.caldanor.edp.sgf.api.service;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.sgf.api.common.ResourceType;

/**
 * create takes the metadata together with the VO resource path and model type, and returns a
 * GspMetadata.
 */
public interface EapiMetadataDtService {
    /**
     * @param metadata     typescript代码对应的GspMetadata元数据
     * @param resourcePath vo元数据的相对路径
     * @param resourceType vo模型类型
     */
    GspMetadata create(GspMetadata metadata, String resourcePath, ResourceType resourceType);

}
