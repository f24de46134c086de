/*
 * Holds string constants for the phone-number property and node names, both "PhoneNumber".
 */
package com.caldanor.edp.common.commonudt.udt.phonenumber.phonenumber.entity;

public class PhoneNumberNames
{
	/** PhoneNumber **/
	public static final String PhoneNumber = "PhoneNumber";
	/** NodeName **/
	public static final String NodeName = "PhoneNumber";
}
