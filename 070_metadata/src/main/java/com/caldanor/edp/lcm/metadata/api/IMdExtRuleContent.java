package com.caldanor.edp.lcm.metadata.api;

/**
 * 元数据扩展规则内容
 */
public interface IMdExtRuleContent {
}
