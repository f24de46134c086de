package com.caldanor.edp.dxc.common.excel.convert;

/**
 * 公共元素类型
 */
public enum ElementType {
    /**
     * 普通数据字段
     */
    Ordinay_Data,
    /**
     * udt枚举字段
     */
    Udt_Enum,
    /**
     * 普通枚举字段
     */
    Ordinay_Enum,
    /**
     * udt关联字段
     */
    Udt_Association,
    /**
     * 普通关联字段
     */
    Ordinay_Association,
    /**
     * 单值Udt字段
     */
    Single_Udt,
    /**
     * 多值udt字段
     */
    Multi_Udt,
    /**
     * 自定义关联字段
     */
    Custom_Association
}
