/*
 * Contract returning one metadata by ID, or a list for the given metadata types, in transfer form.
 */
package com.caldanor.edp.lcm.metadata.api.service;

import com.caldanor.edp.lcm.metadata.api.entity.Metadata4RefDto;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataDto;
import java.util.List;

/**
 * 运行时元数据服务的DTO形式
 */
public interface MetadataRT4WebApiService {
    MetadataDto getMetadata(String id);

    List<Metadata4RefDto> getMetadataList(String metadataTypes);
}
