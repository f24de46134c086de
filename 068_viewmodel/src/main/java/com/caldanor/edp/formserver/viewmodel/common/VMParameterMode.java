/*
 * Parameter directions as ordinals; IN at 0 is ViewModelParameter's default, and return values
 * always report OUT.
 */
package com.caldanor.edp.formserver.viewmodel.common;

/** 
 vm参数模式
 
*/
public enum VMParameterMode
{
	/** 
	 in
	 
	*/
	IN,
	/** 
	 out
	 
	*/
	OUT,
	/** 
	 in/out
	 
	*/
	INOUT;

	public int getValue()
	{
		return this.ordinal();
	}

	public static VMParameterMode forValue(int value)
	{
		return values()[value];
	}
}
