/*
 * One enum option of an element, with its value, name and index, kept either as an int or, per
 * stringEnumIndex, as a string.
 */
package com.caldanor.edp.dxc.entity.model;

import lombok.Data;

@Data
public class DxcEnumValue {

    private String value;

    private String name;

    private int index;

    private boolean isDefaultEnum;

    //字符串类型的枚举索引
    private String stringIndex;

    //是否字符串类型的枚举值索引
    private boolean stringEnumIndex;

    //多语资源信息前缀
    private String i18nResourceInfoPrefix;
}
