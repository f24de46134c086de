package com.caldanor.edp.lcm.metadata.api;

/**
 * 元数据内容，由其类型注册的序列化器读写
 */
public interface IMetadataContent {
}
