/*
 * Holds string constants for the Sequence property and node names, both "Sequence".
 */
package com.caldanor.edp.common.commonudt.udt.sequence.sequence.entity;

public class SequenceNames
{
	/** Sequence **/
	public static final String Sequence = "Sequence";
	/** NodeName **/
	public static final String NodeName = "Sequence";
}
