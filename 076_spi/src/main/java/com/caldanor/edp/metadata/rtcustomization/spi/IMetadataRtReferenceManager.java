/*
 * Declares a lookup that returns the list of MetadataReference constraints for a given
 * GspMetadata.
 */
package com.caldanor.edp.metadata.rtcustomization.spi;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataReference;

import java.util.List;

public interface IMetadataRtReferenceManager {
    List<MetadataReference> getConstraint(GspMetadata metadata);
}
