/*
 * Enumerates the three data type categories; getValue and forValue map each constant to and from
 * its ordinal.
 */
package com.caldanor.edp.pmf.bpmn.model.mex;

/** 
 数据类型种类

*/
public enum DataTypes
{
	/** 
	 基本数据类型
	*/
	BasicType,
	/** 
	 Schema 数据类型
	*/
	SchemaType,
	/** 
	 自定义数据类型
	*/
	CustomType;

	public static final int SIZE = Integer.SIZE;

	public int getValue()
	{
		return this.ordinal();
	}

	public static DataTypes forValue(int value)
	{
		return values()[value];
	}
}
