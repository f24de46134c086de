/*
 * Model kind with a fixed integer code, VO 0 and DTO 1. Jackson writes each constant as that bare
 * integer and reads it back through of.
 */
package com.caldanor.edp.sgf.api.entity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.caldanor.edp.cdp.common.utils.enums.EnumValueParsable;
import lombok.Setter;

public enum SgModelType implements EnumValueParsable<Integer> {
    VO(0),
    DTO(1);

    @Setter
    private int value;

    @Override
    @JsonValue
    public Integer getValue() {
        return value;
    }

    /**
     * @param enumValue the value of the enum constant
     */
    SgModelType(int enumValue) {
        value = enumValue;
    }

    /**
     * @param value: 枚举值
     * @return com.caldanor.edp.sgf.api.entity.SgModelType
     */
    @JsonCreator
    public static SgModelType of(Integer value) throws EnumValueParsable.EnumValueParseException {
        return EnumValueParsable.parse(value, SgModelType.class);
    }
}
