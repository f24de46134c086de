/*
 * Holds the configuration file ID constant for the IsEnabledInfo type.
 */
package com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.entity;

public class IsEnabledInfoConfigNames
{
	/**
	 配置文件ID
	*/
    public static final String ConfigId = "com.caldanor.edp.common.commonudt.udt.isenabledinfo.IsEnabledInfo";
}
