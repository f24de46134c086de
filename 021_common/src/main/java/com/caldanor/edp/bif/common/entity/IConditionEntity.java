/*
 * Describes a named condition with an id, enabled flag, ConditionType, content and remarks. Unlike
 * the other entities here, it extends IJsonConvertable directly rather than IEntity.
 */
package com.caldanor.edp.bif.common.entity;

import com.caldanor.edp.aif.common.IJsonConvertable;

public interface IConditionEntity extends IJsonConvertable
{
	String getId();
	void setId(String value);

	boolean getIsEnabled();
	void setIsEnabled(boolean value);

	String getName();
	void setName(String value);

	ConditionType getType();
	void setType(ConditionType value);

	String getContent();
	void setContent(String value);

	String getRemarks();
	void setRemarks(String value);
}
