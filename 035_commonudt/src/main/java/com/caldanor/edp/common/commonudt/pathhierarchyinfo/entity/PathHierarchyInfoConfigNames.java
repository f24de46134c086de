/*
 * Holds the configuration identifier string for the path hierarchy data type.
 */
package com.caldanor.edp.common.commonudt.pathhierarchyinfo.entity;

public class PathHierarchyInfoConfigNames 
{
	public static final String ConfigId = "com.caldanor.edp.common.commonudt.PathHierarchyInfo";
}
