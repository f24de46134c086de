package com.caldanor.edp.common.commonudt.postalcode.entity;

/**
 * The  Definition Of Entity PostalCode
 * 
 */
public class PostalCodeNames
{
		/** 
	PostalCode节点
	
	*/
	public static final String NodeName = "PostalCode";

	
				/** 
	邮政编码
	
	*/
	public static final String PostalCode = "PostalCode";

}
