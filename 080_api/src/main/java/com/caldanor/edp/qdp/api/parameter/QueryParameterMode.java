/*
 * The values of QueryParameter.parameterMode, copied into extension maps under "parameterMode".
 */
package com.caldanor.edp.qdp.api.parameter;

/**
 * 参数模式
 */
public enum QueryParameterMode {
    IN,
    OUT,
    INOUT
}
