package com.caldanor.edp.common.commonudt.udt.lastmodifiedby.lastmodifiedby.entity;

/**
 * UdtId
 */
public class LastModifiedByConfigNames
{
	/**
	 * ConfigId
	 */
	public static final String ConfigId = "com.caldanor.edp.common.commonudt.udt.lastmodifiedby.LastModifiedBy";
}
