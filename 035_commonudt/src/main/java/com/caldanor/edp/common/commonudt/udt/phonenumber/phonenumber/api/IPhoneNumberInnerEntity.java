package com.caldanor.edp.common.commonudt.udt.phonenumber.phonenumber.api;

/**
 * The Udt Entity Interface Of PhoneNumber
 *
 */
public interface IPhoneNumberInnerEntity
{
}
