package com.caldanor.edp.common.commonudt.identificationcard.api;

/**
 *<p> mgr Entity接口
 *
 */
public interface IIdentificationCardBEManager {

}
