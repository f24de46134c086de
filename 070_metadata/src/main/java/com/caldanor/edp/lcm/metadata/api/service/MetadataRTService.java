/*
 * Runtime lookup contract: two methods return a single metadata by ID, and two return lists with
 * package information, either for a type string or for a filter of application, service unit and
 * business object codes.
 */
package com.caldanor.edp.lcm.metadata.api.service;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.Metadata4Ref;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataRTFilter;
import java.util.List;

/**
 * 运行时元数据服务
 */
public interface MetadataRTService {
    GspMetadata getMetadataRTByID(String metadataID);

    GspMetadata getMetadata(String id);

    List<Metadata4Ref> getMetadataRefList(String metadataTypes);

    List<Metadata4Ref> getMetadataListByFilter(MetadataRTFilter filter);
}
