package com.caldanor.edp.common.commonudt.identificationcard.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

/**
 *<p> 身份证号码数据实体接口
 *
 */
public interface IIdentificationCardentity extends ICefDataType,IIdentificationCardInnerEntity {

}
