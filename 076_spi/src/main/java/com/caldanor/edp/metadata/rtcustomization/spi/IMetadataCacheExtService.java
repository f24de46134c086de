/*
 * Declares a hook that removes cached extension data for one GspMetadata.
 */
package com.caldanor.edp.metadata.rtcustomization.spi;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;

public interface IMetadataCacheExtService {
    void removeMetadataCacheExt(GspMetadata metadata);
}
