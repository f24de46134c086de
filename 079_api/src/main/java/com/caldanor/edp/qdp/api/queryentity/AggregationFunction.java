package com.caldanor.edp.qdp.api.queryentity;

/**
 * Names of the supported aggregate functions, as lowercase strings matching the SQL function
 * names.
 */
public class AggregationFunction {
    /// <summary>
    /// 求和
    /// </summary>
    public static final String Sum="sum";
    /// <summary>
    /// 求最大
    /// </summary>
    public static final String Max="max";
    /// <summary>
    /// 求最小
    /// </summary>
    public static final String Min="min";
    /// <summary>
    /// 求平均
    /// </summary>
    public static final String Avg="avg";
    /// <summary>
    /// 求记录数
    /// </summary>
    public static final String Count="count";
}
