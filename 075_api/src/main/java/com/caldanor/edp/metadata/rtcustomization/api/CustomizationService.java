package com.caldanor.edp.metadata.rtcustomization.api;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;

public interface CustomizationService {

    /**
     * Lookups take only metadata id, type and first dimension; no second dimension is passed.
     */
    GspMetadata getMetadataWithDimensions(String basicMetadataId,String basicMetadataTypeStr,String firstDimension);

    boolean saveExtMetadataWithDimensions(DimensionExtendEntity entity);

    boolean isExistExtendObjectWithDims(String basicMetadataId,String basicMetadataTypeStr,String firstDimension);

}
