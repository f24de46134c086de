/*
 * Selects which schema kind a SchemaType carries; getValue and forValue convert between a constant
 * and its declaration index, 0 for XmlSchema and 1 for BeSchema.
 */
package com.caldanor.edp.pmf.bpmn.model.mex;

/**
 * 数据类型
 */
public enum SchemaDataTypes {

    /**
     * Xml 对象（默认）
     */
    XmlSchema,

    /**
     * BE 对象
     */
    BeSchema;

    public static final int SIZE = java.lang.Integer.SIZE;

    public int getValue()
    {
        return this.ordinal();
    }

    public static SchemaDataTypes forValue(int value)
    {
        return values()[value];
    }
}
