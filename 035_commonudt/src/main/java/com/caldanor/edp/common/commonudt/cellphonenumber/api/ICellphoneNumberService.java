package com.caldanor.edp.common.commonudt.cellphonenumber.api;

/** 手机号码外部接口
 */

public interface ICellphoneNumberService extends ICellphoneNumberBEManager {
}
