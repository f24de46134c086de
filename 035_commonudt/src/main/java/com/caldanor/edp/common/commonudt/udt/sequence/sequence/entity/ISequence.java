/*
 * Declares the Sequence value type, a simple UDT wrapping one nullable Integer.
 */
package com.caldanor.edp.common.commonudt.udt.sequence.sequence.entity;

import com.caldanor.edp.udt.entity.ISimpleUdtData;

public interface ISequence extends ISimpleUdtData<Integer>
{
	/**
	 获取值
	 
	*/
	Integer getSequence();
	/**
	 设置值
	 
	 @param value 需要赋的值.
	*/
	void setSequence(Integer value);
}
