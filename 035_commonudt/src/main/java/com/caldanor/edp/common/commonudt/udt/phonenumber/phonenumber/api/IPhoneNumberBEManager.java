package com.caldanor.edp.common.commonudt.udt.phonenumber.phonenumber.api;

/**
 * The Api  Of PhoneNumber
 *
 */
public interface IPhoneNumberBEManager
{
}
