package com.caldanor.edp.qdp.api.QOInitial;

/**
 * 处理单元类型
 */
public enum ProcessUnitType
{
    /**
     * 内置处理单元
     */
    BuildInUnit,
    /**
     * 自定义处理单元
     */
    CustomUnit,
    /**
     * 查询处理单元
     */
    QueryUnit,
    /**
     * 修改处理单元
     */
    ModifyUnit,
    /**
     * 处理单元组
     */
    UnitGroup;
}
