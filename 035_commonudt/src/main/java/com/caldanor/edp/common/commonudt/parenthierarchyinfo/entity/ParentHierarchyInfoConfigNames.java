/*
 * Holds the configuration identifier string for the parent hierarchy data type.
 */
package com.caldanor.edp.common.commonudt.parenthierarchyinfo.entity;

public class ParentHierarchyInfoConfigNames 
{
	public static final String ConfigId = "com.caldanor.edp.common.commonudt.ParentHierarchyInfo";
}
