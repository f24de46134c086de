/*
 * String constants for the node and its four columns, matching the names registered in
 * AdministrativeInfoResourceInfo.
 */
package com.caldanor.edp.common.commonudt.administrativeinfo.entity;

public class AdministrativeInfoNames
{
	public static final String NodeName = "AdministrativeInfo";
	public static final String CreatedBy = "CreatedBy";
	public static final String CreatedOn = "CreatedOn";
	public static final String LastChangedBy = "LastChangedBy";
	public static final String LastChangedOn = "LastChangedOn";
}
