/*
 * Collection shapes of a parameter, kept as ordinals; None at 0 is ViewModelParameter's default.
 */
package com.caldanor.edp.formserver.viewmodel.common;

/** 
 VM集合参数类型
 
*/
public enum VMCollectionParameterType
{
	/** 
	 无
	*/
	None,
	/** 
	 List
	*/
	List,
	/** 
	 数组
	*/
	Array;

	public int getValue()
	{
		return this.ordinal();
	}

	public static VMCollectionParameterType forValue(int value)
	{
		return values()[value];
	}
}
