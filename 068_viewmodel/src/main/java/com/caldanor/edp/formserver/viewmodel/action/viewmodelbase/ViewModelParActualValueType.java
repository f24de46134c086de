/*
 * Kinds of actual parameter value, kept as ordinals: forValue(1) gives Expression, and an
 * out-of-range number throws ArrayIndexOutOfBoundsException.
 */
package com.caldanor.edp.formserver.viewmodel.action.viewmodelbase;

/** 
 VM实际值类型
 
*/
public enum ViewModelParActualValueType
{
	/** 
	 常量
	 
	*/
	Constant,
	/** 
	 表达式
	 
	*/
	Expression,
	/** 
	 变量
	 
	*/
	Variable;

	public int getValue()
	{
		return this.ordinal();
	}

	public static ViewModelParActualValueType forValue(int value)
	{
		return values()[value];
	}
}
