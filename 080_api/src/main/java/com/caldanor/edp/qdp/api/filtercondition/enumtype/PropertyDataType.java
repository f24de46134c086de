/*
 * Data types a filter item's property may declare, from String to Array.
 */
package com.caldanor.edp.qdp.api.filtercondition.enumtype;

/**
 * 属性类型枚举
 *
 */
public enum PropertyDataType
{
    String,
    Int16,
    Int32,
    Int64,
    Decimal,
    Double,
    Byte,
    Char,
    Boolean,
    DateTime,
    Array
}
