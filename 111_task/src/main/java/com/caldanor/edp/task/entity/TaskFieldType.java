/*
 * Task field data types, each tied to a fixed integer code. Jackson writes the code instead of the
 * constant name and reads it back through forValue.
 */
package com.caldanor.edp.task.entity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum TaskFieldType {
    /** 非法 */
	Illegal(0),
    /**
     * 字符串
     */
    String(1),
    /**
     * 日期时间
     */
    DateTime(2),
    /**
     * 数值
     */
    Decimal(3),
    /**
     * 日期
     */
    Date(4);

    TaskFieldType(Integer val) {
        this.val = val;
    }

    private final Integer val;

    public Integer getVal() {
        return val;
    }

    /**
     * 从整数值还原。
     *
     * @param value 整数值
     * @return 枚举值，未匹配时为 null。
     */
    @JsonCreator
    public static TaskFieldType forValue(Integer value) {
        // This is a linear scan: 3 yields Decimal, while an unknown code or null yields null
        // instead of throwing.
        for (TaskFieldType taskFieldType : values()) {
            if (taskFieldType.getVal().equals(value)) {
                return taskFieldType;
            }
        }

        return null;
    }

    @JsonValue
    public Integer toValue() {
        // The loop always matches this constant itself, so Date serializes as 4.
        for (TaskFieldType value : values()) {
            if (value.getVal().equals(getVal())) {
                return value.getVal();
            }
        }
        return null;
    }
}
