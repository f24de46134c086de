/*
 * Holds one type code; Lombok generates its accessors, equality and toString.
 */
package com.caldanor.edp.lcm.metadata.api.entity;

import lombok.Data;

/**
 * 抽取配置，按元数据类型编号匹配
 */
@Data
public class ExtractConfigration {
    public String typeCode;
}
