package com.caldanor.edp.lcm.metadata.spi;

import com.caldanor.edp.lcm.metadata.api.IMetadataContent;

/**
 * 元数据传输序列化接
 * 
 * 
 */
public interface MetadataTransferSerializer {
	/**
	 * 序列
	 * @param data 元数据内
	 * @return 序列化的元数据内容串
	 */
	String serialize(IMetadataContent  data);
	
	/**
	 * 反序
	 * @param content 序列化的元数据内容串
	 * @return 元数据内
	 */
	IMetadataContent deserialize(String content);
}
