package com.caldanor.edp.lcm.metadata.spi;

import com.fasterxml.jackson.databind.JsonNode;
import com.caldanor.edp.lcm.metadata.api.IMetadataContent;

/**
 * 元数据序列化接
 * 
 * 
 */
public interface MetadataContentSerializer {
	/**
	 * 序列
	 * @param data 元数据内
	 * @return json节点
	 */
	JsonNode Serialize(IMetadataContent  data);
	
	/**
	 * 反序
	 * @param json json节点
	 * @return 元数据内
	 */
	IMetadataContent DeSerialize(JsonNode json);
}
