/*
 * One enum item as carried in JSON under capitalized property names, including its position as an
 * int and as a string and whether it is an editor default. Lombok's @Data generates the accessors,
 * equals, hashCode and toString.
 */
package com.caldanor.edp.dataie.entity.common;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class DipEnumValue {
    /**
     * 枚举项的值
     */
    @JsonProperty("Value")
    private String value;
    /**
     * 枚举项的名称
     */
    @JsonProperty("Name")
    private String name;
    /**
     * 枚举项的序号
     */
    @JsonProperty("Index")
    private int index;
    /**
     * 在自定义枚举中,int转为String的索引
     */
    @JsonProperty("StringIndex")
    private String stringIndex;
    /**
     * 是否为编辑器生成的默认枚举
     */
    @JsonProperty("IsDefaultEnum")
    private boolean defaultEnum;
    /**
     * I18n资源定位前缀
     */
    @JsonProperty("I18nResourceInfoPrefix")
    private String i18nResourceInfoPrefix;
}
