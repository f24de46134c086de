/*
 * Holds the runtime configuration id string of the cellphone number type.
 */
package com.caldanor.edp.common.commonudt.cellphonenumber.entity;

/** 手机号码运行时配置名称
 */

public class CellphoneNumberConfigNames {
    public static final String ConfigId = "com.caldanor.edp.common.commonudt.CellphoneNumber";
}
