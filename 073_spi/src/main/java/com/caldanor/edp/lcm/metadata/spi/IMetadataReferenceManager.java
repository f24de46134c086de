/*
 * Plug-in contract that returns the constraint references, as a list, for one metadata object.
 */
package com.caldanor.edp.lcm.metadata.spi;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataReference;

import java.util.List;

public interface IMetadataReferenceManager {
    List<MetadataReference> getConstraint(GspMetadata gspMetadata);
}
