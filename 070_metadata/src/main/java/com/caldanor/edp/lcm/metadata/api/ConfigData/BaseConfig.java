/*
 * Lombok's Data adds accessors, equals, hashCode and toString around the one public field.
 */
package com.caldanor.edp.lcm.metadata.api.ConfigData;

import lombok.Data;

/**
 * 配置中的实现类，Name为类的全名
 */
@Data
public class BaseConfig {
    public String name;
}
