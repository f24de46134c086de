/*
 * The constants are lowercase, so valueOf needs lowercase names such as generation.
 */
package com.caldanor.edp.lcm.metadata.api.entity;

/**
 * 元数据的处理方式：生成代码或解析执行
 */
public enum ProcessMode {
    generation,
    interpretation
}
