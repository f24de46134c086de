package com.caldanor.edp.common.commonudt.udt.phonenumber.phonenumber.api;

/**
 * The Api Interface Of PhoneNumber
 *
 */
public interface IPhoneNumberService extends IPhoneNumberBEManager {
}
