/*
 * Returns metadata built from a metadata object plus a list of I18n resources, and returns one
 * resource item for a metadata object.
 */
package com.caldanor.edp.lcm.metadata.spi;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.entity.I18nResource;

import java.util.List;

/**
 * 元数据多语言服务接
 * 
 * 
 */
public interface MetadataI18nService {

	GspMetadata merge(GspMetadata metadata, List<I18nResource> items);

	I18nResource getResourceItem(GspMetadata metadata);
}
