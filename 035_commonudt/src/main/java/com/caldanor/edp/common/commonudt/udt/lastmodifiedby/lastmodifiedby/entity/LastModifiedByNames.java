package com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.entity;

/**
 * LastModifiedBy
 */
public class LastModifiedByNames
{
	/**
	 * NodeName
	 */
	public static final String NodeName = "LastModifiedBy";

	/**
	 * LastModifiedBy
	 */
	public static final String LastModifiedBy = "LastModifiedBy";
}
