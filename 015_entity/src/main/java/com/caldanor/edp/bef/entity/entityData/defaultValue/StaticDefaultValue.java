/*
 * Holds one default value of type T, replaceable through setValue.
 */
package com.caldanor.edp.bef.entity.entityData.defaultValue;

/** 
 静态默认值
 
*/
public class StaticDefaultValue<T> implements IDefaultValue
{
	private T value;

	public StaticDefaultValue(T value)
	{
		setValue(value);
	}

	@Override
	public final T getValue()
	{
		return value;
	}

	@Override
	public void setValue(Object value)
	{
		// Erasure leaves this cast unchecked at runtime.
		this.value = (T)value;
	}
}
