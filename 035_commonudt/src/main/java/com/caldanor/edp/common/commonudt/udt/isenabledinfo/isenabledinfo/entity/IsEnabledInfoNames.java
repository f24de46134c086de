/*
 * Name constants for the IsEnabledInfo node and its lastModifiedTime and IsEnabled columns,
 * matching the property names in IsEnabledInfoResourceInfo.
 */
package com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.entity;

public class IsEnabledInfoNames {
	public static final String NodeName = "IsEnabledInfo";
	/** 
	 最后修改时间
	 
*/
	public static final String lastModifiedTime = "lastModifiedTime";
	/** 
	 枚举
	 
*/
	public static final String IsEnabled = "IsEnabled";
}
