/*
 * Declares runtime metadata operations: create returns the created GspMetadata, and update targets
 * an existing metadata id.
 */
package com.caldanor.edp.sgf.api.service;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;

public interface EapiMetadataRtService {
    /**
     * @description: 创建元数据
     */
    public GspMetadata createRtEapi(GspMetadata metadata);

    /**
     * @description: 更新元数据
     */
    public GspMetadata updateRtEapi(String metadataId, GspMetadata metadata);


}
