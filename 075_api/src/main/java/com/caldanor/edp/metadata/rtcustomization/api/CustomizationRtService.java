/*
 * Narrow interface offering only id-based metadata lookup, implemented by CustomizationServiceImp.
 */
package com.caldanor.edp.metadata.rtcustomization.api;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;

/**
 * 运行时取元数据（含定制元数据），由CustomizationService的实现一并提供
 */
public interface CustomizationRtService {
    GspMetadata getMetadata(String metadataId);
}
