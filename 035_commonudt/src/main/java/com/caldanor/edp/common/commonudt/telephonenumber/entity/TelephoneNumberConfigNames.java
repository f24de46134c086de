package com.caldanor.edp.common.commonudt.telephonenumber.entity;

/**
 * The  Definition Of Entity TelephoneNumber
 * 
 */
public class TelephoneNumberConfigNames
{
		/** 
	配置ID
	
	*/
	public static final String ConfigId = "com.caldanor.edp.common.commonudt.TelephoneNumber";

	
}
