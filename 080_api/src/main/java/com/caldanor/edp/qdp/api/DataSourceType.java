package com.caldanor.edp.qdp.api;

/**
 * Names the source kind; DataSource.dataSrcType holds one of these.
 */
public enum DataSourceType {
    /**
     * BE 类型数据源
     */
    BE,
    /**
     * QO 类型数据源
     */
    QO
}
