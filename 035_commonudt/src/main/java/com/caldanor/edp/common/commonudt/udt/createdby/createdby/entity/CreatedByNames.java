/*
 * String constants for the CreatedBy node name and the name of its associated main-object
 * property.
 */
package com.caldanor.edp.common.commonudt.udt.createdby.createdby.entity;

public class CreatedByNames {
	public static final String NodeName = "CreatedBy";
	/** 
	 关联主对象编号
	 
	*/
	public static final String CreatedBy = "CreatedBy";
}
