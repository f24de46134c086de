/*
 * Node and field code constants that NameResourceInfo and NameMgrInfo read.
 */
package com.caldanor.edp.common.commonudt.name.entity;

public class NameNames {
    public static final String NodeName = "Name";
	public static final String FirstName = "FirstName";
	public static final String SecondName = "SecondName";
}
