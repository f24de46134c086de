/*
 * Holds the config id string that identifies the Version type.
 */
package com.caldanor.edp.common.commonudt.version.entity;

public class VersionConfigNames
{
	/** ConfigId **/
	public static final String ConfigId = "com.caldanor.edp.common.commonudt.Version";
}
