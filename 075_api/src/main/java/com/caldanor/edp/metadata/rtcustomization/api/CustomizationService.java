/*
 * Declares lookups and a save for metadata and its extensions, keyed by a basic metadata ID, a
 * cert ID and two dimension values.
 */
package com.caldanor.edp.metadata.rtcustomization.api;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;

public interface CustomizationService {

    GspMetadata getMetadata(String metadataId);

    GspMetadata getMetadataWithDimensions(String basicMetadataId,String certId,String firstDimension,String secondDimension);

    boolean saveExtMetadataWithDimensions(DimensionExtendEntity entity);

    /**
     * Takes the same four keys as getMetadataWithDimensions, so one key set serves both calls.
     */
    boolean isExistExtendObjectWithDims(String basicMetadataId,String certId,String firstDimension,String secondDimension);

    GspMetadata getBasicMetadataByExtMdId(String extendMetadataId,String certId);

    GspMetadata getParentMdByExtMdId(String extendMetadataId,String certId);

}
