package com.caldanor.edp.lcm.metadata.api.entity;

/**
 * 抽取动作的上下文
 */
public class ExtractContext {
}
