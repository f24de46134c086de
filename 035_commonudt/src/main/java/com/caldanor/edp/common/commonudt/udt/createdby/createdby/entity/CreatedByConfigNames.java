/*
 * Holds the configuration file ID constant for the CreatedBy type.
 */
package com.caldanor.edp.common.commonudt.udt.createdby.createdby.entity;

public class CreatedByConfigNames
{
	/**
	 配置文件ID
	*/
	public static final String ConfigId = "com.caldanor.edp.common.commonudt.udt.createdby.CreatedBy";
}
