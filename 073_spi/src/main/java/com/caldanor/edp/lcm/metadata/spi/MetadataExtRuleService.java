package com.caldanor.edp.lcm.metadata.spi;

import com.caldanor.edp.lcm.metadata.api.IMetadataContent;

/**
 * 元数据扩展规则服务接口
 * 
 */
public interface MetadataExtRuleService {

	/**
	 * 获取元数据扩展规则默认配置信
	 * @param metaDataType 元数据类
	 */
	IMetadataContent getDefaultExtRule(String metaDataType);
}
