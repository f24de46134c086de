/*
 * Runtime contract of the IsEnabledInfo value object: a last-modified date, declared with both
 * lowercase and capitalized accessors, and an IsEnabled enum.
 */
package com.caldanor.edp.common.commonudt.udt.isenabledinfo.isenabledinfo.entity;

import com.caldanor.edp.cef.api.attr.EnumDVAttribute;
import com.caldanor.edp.udt.entity.IUdtData;

/** 
 字段UDT的运行时接口（普通值对象）
 
*/
public interface IIsEnabledInfo extends IUdtData
{
	java.util.Date getlastModifiedTime();
	void setlastModifiedTime(java.util.Date value);
	java.util.Date getLastModifiedTime();
	void setLastModifiedTime(java.util.Date value);

	/**
	 * Default value 1 corresponds to Enable(1) in IsEnabledEnum.
	 */
	@EnumDVAttribute(defaultValue = 1)
	IsEnabledEnum getIsEnabled();
	void setIsEnabled(IsEnabledEnum value);
}
