package com.caldanor.edp.common.commonudt.udt.phonenumber.phonenumber.api;

import com.caldanor.edp.cef.api.dataType.base.ICefDataType;

/**
 * The Udt Entity Interface Of PhoneNumber
 *
 */
public interface IPhoneNumberentity extends ICefDataType, IPhoneNumberInnerEntity
{
}
