package com.caldanor.edp.common.commonudt.postalcode.entity;

/**
 * The  Definition Of Entity PostalCode
 * 
 */
public class PostalCodeConfigNames
{
		/** 
	配置ID
	
	*/
	public static final String ConfigId = "com.caldanor.edp.common.commonudt.PostalCode";

	
}
