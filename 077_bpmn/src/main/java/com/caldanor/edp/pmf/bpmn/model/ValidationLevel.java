/*
 * Error maps to 0 and Warning to 1, their declaration positions.
 */
package com.caldanor.edp.pmf.bpmn.model;

/** 
 流程校验错误级别
*/
public enum ValidationLevel
{
	/** 
	 错误
	*/
	Error,

	/** 
	 警告
	*/
	Warning;

	public static final int SIZE = 32;
	public int getValue()
	{
	    return this.ordinal();
	}

	/**
	 * Indexes values() directly, so any number outside 0..1 throws ArrayIndexOutOfBoundsException.
	 */
	public static ValidationLevel forValue(int value)
	{
	    return values()[value];
	}
}
