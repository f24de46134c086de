/*
 * Holds the config id string that identifies the phone-number type.
 */
package com.caldanor.edp.common.commonudt.udt.phonenumber.phonenumber.entity;

public class PhoneNumberConfigNames
{
	/** ConfigId **/
	public static final String ConfigId = "com.caldanor.edp.common.commonudt.udt.phonenumber.PhoneNumber";
}
