package com.caldanor.edp.common.commonudt.cellphonenumber.entity;

/** 手机号码常量名称
 */

public class CellphoneNumberNames {
    /** 类型名称 */
    public static final String NodeName = "CellphoneNumber";
    /** 字段名称 */
    public static final String CellphoneNumber = "CellphoneNumber";
}
