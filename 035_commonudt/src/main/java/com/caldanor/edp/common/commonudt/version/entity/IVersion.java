/*
 * Declares the Version value type, a simple UDT wrapping one nullable Integer.
 */
package com.caldanor.edp.common.commonudt.version.entity;

import com.caldanor.edp.udt.entity.ISimpleUdtData;

public interface IVersion extends ISimpleUdtData<Integer>
{
	/**
	 获取值
	 
	*/
	Integer getVersion();
	/**
	 设置值
	 
	 @param value 需要赋的值.
	*/
	void setVersion(Integer value);
}
