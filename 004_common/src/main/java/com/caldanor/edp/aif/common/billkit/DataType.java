/*
 * Data kinds a schema field can declare; BillSchemaFieldBase stores the constant's name in JSON.
 */
package com.caldanor.edp.aif.common.billkit;

/**
 * ClassName: DataType
 */
public enum DataType {

    Unknow,

    String,

    Integer,

    Decimal,

    Boolean,

    DateTime,

    Binary

}
