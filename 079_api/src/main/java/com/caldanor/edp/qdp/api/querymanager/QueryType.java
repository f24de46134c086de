package com.caldanor.edp.qdp.api.querymanager;

/**
 * 查询类型
 */
public enum QueryType {
    /**
     * 查询
     */
            Query,
    /**
     * 解释
     */
            Interpretation,
    /**
     * 集运算
     */
            DataSet,
    /**
     * 查询函数
     */
            QueryFunction;
}
