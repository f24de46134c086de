/*
 * Declares the phone-number value type, a simple UDT holding one String.
 */
package com.caldanor.edp.common.commonudt.udt.phonenumber.phonenumber.entity;

import com.caldanor.edp.udt.entity.ISimpleUdtData;

public interface IPhoneNumber extends ISimpleUdtData<String>
{
	/**
	 获取值
	 
	*/
	String getPhoneNumber();
	/**
	 设置值
	 
	 @param value 需要赋的值.
	*/
	void setPhoneNumber(String value);
}
