package com.caldanor.edp.lcm.metadata.api;

/**
 * 元数据内容基类
 */
public abstract class AbstractMetadataContent implements IMetadataContent {
}
