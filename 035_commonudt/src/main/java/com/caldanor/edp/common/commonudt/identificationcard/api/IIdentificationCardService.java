package com.caldanor.edp.common.commonudt.identificationcard.api;

/**
 *<p> mgr Service接口
 *
 */
public interface IIdentificationCardService extends IIdentificationCardBEManager {

}
