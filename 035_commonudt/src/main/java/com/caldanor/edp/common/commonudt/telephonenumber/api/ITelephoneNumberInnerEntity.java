package com.caldanor.edp.common.commonudt.telephonenumber.api;

/**
 * The base interface of a entity and a VO
 * 
 */
public interface ITelephoneNumberInnerEntity {

}
