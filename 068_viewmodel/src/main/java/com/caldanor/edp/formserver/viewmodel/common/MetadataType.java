/*
 * Metadata kinds, convertible to and from ordinals: BizEntity is 0, QueryObject is 1.
 */
package com.caldanor.edp.formserver.viewmodel.common;

/** 
 元数据类型
 
*/
public enum MetadataType
{
	/** 
	 业务实体模型
	*/
	BizEntity,
	/** 
	 查询对象
	*/
	QueryObject;

	public int getValue()
	{
		return this.ordinal();
	}

	public static MetadataType forValue(int value)
	{
		return values()[value];
	}
}
