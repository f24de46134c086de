/*
 * Holds string constants for the Version property and node names, both "Version".
 */
package com.caldanor.edp.common.commonudt.version.entity;

public class VersionNames
{
	/** Version **/
	public static final String Version = "Version";
	/** NodeName **/
	public static final String NodeName = "Version";
}
