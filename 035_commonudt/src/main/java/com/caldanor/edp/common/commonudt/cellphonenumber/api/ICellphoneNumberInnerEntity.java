package com.caldanor.edp.common.commonudt.cellphonenumber.api;

/** 手机号码内部管理接口
 */

public interface ICellphoneNumberInnerEntity {
}
