package com.caldanor.edp.qdp.api;

/**
 * The kind of value a ParamMap supplies to the connected object's property.
 */
public enum ParamMapType {

    /**
     * Param 表达式中的参数 映射 到 连接对象的属性
     *
     */
    Param,
    /**
     * const value 映射 到 连接对象的属性
     */
    ConstValue,
    /**
     * express 映射 到 连接对象的属性
     */
    Express
}
