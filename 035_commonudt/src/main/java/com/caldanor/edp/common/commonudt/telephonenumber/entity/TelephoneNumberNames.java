package com.caldanor.edp.common.commonudt.telephonenumber.entity;

/**
 * The  Definition Of Entity TelephoneNumber
 * 
 */
public class TelephoneNumberNames
{
		/** 
	TelephoneNumber节点
	
	*/
	public static final String NodeName = "TelephoneNumber";

	
				/** 
	电话号码
	
	*/
	public static final String TelephoneNumber = "TelephoneNumber";

}
