/*
 * Holds the config id string that identifies the Sequence type.
 */
package com.caldanor.edp.common.commonudt.udt.sequence.sequence.entity;

public class SequenceConfigNames
{
	/** ConfigId **/
	public static final String ConfigId = "com.caldanor.edp.common.commonudt.udt.sequence.Sequence";
}
