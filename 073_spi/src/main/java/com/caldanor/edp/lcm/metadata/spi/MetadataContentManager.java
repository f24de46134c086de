package com.caldanor.edp.lcm.metadata.spi;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;

/**
 * 元数据缓存管理服
 * 
 * 
 */
public interface MetadataContentManager {
	/**
	 * 构建并刷新元数据缓
	 * @param metadata 元数据
	 */
	void build(GspMetadata metadata);
}
