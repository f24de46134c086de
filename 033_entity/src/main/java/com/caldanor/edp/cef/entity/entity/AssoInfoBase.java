package com.caldanor.edp.cef.entity.entity;

/**
 * Base of association values (the referenced row's ID with the taken-over properties): values by
 * property name go through innerGetValue/innerSetValue, which subclasses answer for their names.
 */
public abstract class AssoInfoBase {
	public Object getValue(String propName) {
		return innerGetValue(propName);
	}

	public void setValue(String propName, Object value) {
		innerSetValue(propName, value);
	}

	protected Object innerGetValue(String propName) {
		throw new RuntimeException("属性名不存在：" + propName);
	}

	protected void innerSetValue(String propName, Object value) {
		throw new RuntimeException("属性名不存在：" + propName);
	}
}
