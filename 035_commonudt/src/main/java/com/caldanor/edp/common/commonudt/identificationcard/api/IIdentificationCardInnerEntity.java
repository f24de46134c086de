package com.caldanor.edp.common.commonudt.identificationcard.api;

/**
 *<p> 身份证号码inner接口
 *
 */
public interface IIdentificationCardInnerEntity {

}
