package com.caldanor.edp.formserver.viewmodel.common;

/** 
 映射类型
 
*/
public enum MappingType
{
	/** 
	 视图对象
 
	 Eap VM使用
	*/
	ViewObject,
	/** 
	 业务实体
 
	 Eap VM使用
	*/
	BizEntity,
	/** 
	 数据模型
 
	 Eap VM使用
	*/
	DataModel,
	/** 
	 BE对象
 
	 Eap VM使用
	*/
	BEObject,
	/** 
	 DM数据模型
 
	 Eap VM使用
	*/
	DMObject,
	/** 
	 实体元素
 
	 Eap VM使用
	*/
	Element,
	/** 
	 Bizop操作
	*/
	BizOperation,
	/** 
	 组件方法
 
	 Eap VM使用
	*/
	ComponentMethod,
	/** 
	 DataObject
 
	 DataSource映射类型
	*/
	DataObject,
	/** 
	 GspColumn
 
	 DataSource映射类型
	*/
	GSPColumn;

	/**
	 * The ordinal is the stored value. New constants must go at the end to keep the existing
	 * numbers, for example GSPColumn = 9.
	 */
	public int getValue()
	{
		return this.ordinal();
	}

	/**
	 * Values outside 0..9 throw ArrayIndexOutOfBoundsException.
	 */
	public static MappingType forValue(int value)
	{
		return values()[value];
	}
}
