/*
 * Concrete operation whose constructor sets its kind to KIND; deserialization then overwrites it
 * with the JSON kind value.
 */
package com.caldanor.edp.caf.cef.schema.base.element.impl;

import com.caldanor.edp.caf.cef.schema.base.element.BaseOperation;

/**
 * 元素 Operation 默认实现
 * 
 *
 *
 */
public class DefaultOperation extends BaseOperation {
	public static final String KIND = "DefaultOperation";

	public DefaultOperation(){
		setKind(KIND);
	}
}
