package com.caldanor.edp.common.commonudt.cellphonenumber.api;

/** 手机号码业务实体管理器接口
 */

public interface ICellphoneNumberBEManager {
}
