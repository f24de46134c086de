package com.caldanor.edp.dxc.entity.ie.common;

/**
 * Only Default, Association, Enum and Udt are ever chosen by
 * CommonServiceElement.getColumnEditType; Input never is.
 */
public enum ColumnEditType {
    //默认类型无编辑规则
    Default,

    //无录入方式编辑控件
    Input,

    //可枚举类型的编辑控件
    Enum,

    //多record关联类型的编辑控件
    Association,

    //UDT类型编辑控件
    Udt
}
