package com.caldanor.edp.formserver.viewmodel.common;

/** 
 VM参数类型
 
*/
public enum VMParameterType
{
	/** 
	 String
	 
	*/
	String,
	/** 
	 bool
	 
	*/
	Boolean,
	/** 
	 int32
	 
	*/
	Int32,
	/** 
	 decimal
	 
	*/
	Decimal,
	/** 
	 double
	 
	*/
	Double,
	/** 
	 日期时间
	 
	*/
	DateTime,
	/** 
	 Object
	 
	*/
	Object,
	/** 
	 自定义
	 
	*/
	Custom;

	public int getValue()
	{
		// The ordinal is the stored value: String = 0 through Custom = 7. The constant order must
		// stay fixed.
		return this.ordinal();
	}

	/**
	 * Values outside 0..7 throw ArrayIndexOutOfBoundsException.
	 */
	public static VMParameterType forValue(int value)
	{
		return values()[value];
	}
}
