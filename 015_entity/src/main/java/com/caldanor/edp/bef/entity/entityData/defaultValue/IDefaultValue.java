/*
 * Contract for a default value that can be read and replaced.
 */
package com.caldanor.edp.bef.entity.entityData.defaultValue;

/** 
 默认值
 
*/
public interface IDefaultValue
{
	Object getValue();

	void setValue(Object value);
}
