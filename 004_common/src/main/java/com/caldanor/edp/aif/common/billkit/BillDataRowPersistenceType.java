package com.caldanor.edp.aif.common.billkit;

/**
 * BillData中行数据的持久化类型
 */
public enum BillDataRowPersistenceType {
    /**
     * 行数据并未改变
     */
    Unchanged,
    /**
     * 新增的行
     */
    Insert,
    /**
     * 已修改的行
     */
    Update,
    /**
     * 已删除的行
     */
    Delete
}
