package com.caldanor.edp.dxc.entity.model;

/**
 * values() and ordinal() follow declaration order, so reordering constants changes both.
 */
public enum DataType {
    String, //字符串，不支持大文字段
    Text, //大文本
    Integer, // 整型
    Decimal, // 字长和小数长度指定数值
    Boolean, // 布尔类型
    Date,// 为日期类型
    DateTime, // 日期时间类型
    Binary // 大文字段类型
}
