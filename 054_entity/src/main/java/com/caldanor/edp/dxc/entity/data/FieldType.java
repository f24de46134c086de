package com.caldanor.edp.dxc.entity.data;

//枚举 字段类型
enum FieldType{
    /**
     * Selects which header lookup pushData and getData use to resolve the identifier.
     */
    Id,
    Code,
    FileElementName
}
