/*
 * The values of QueryParameter.parameterType, stored in extension maps under "parameterType".
 */
package com.caldanor.edp.qdp.api.parameter;

/**
 * 参数数据类型
 */
public enum QueryParameterType {
    String,
    Boolean,
    Integer,
    Decimal,
    Double,
    DateTime,
    Date,
    Binary,
    Cdt
}
