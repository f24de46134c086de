package com.caldanor.edp.lcm.metadata.api.entity;

/**
 * 元数据编译动作的上下文
 */
public class MetadataCompilerContext {
}
