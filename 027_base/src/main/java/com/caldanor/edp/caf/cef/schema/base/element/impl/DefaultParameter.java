/*
 * Concrete parameter whose constructor sets its kind to KIND; DefaultParameterSerializer then
 * replaces it with the JSON kind.
 */
package com.caldanor.edp.caf.cef.schema.base.element.impl;

import com.caldanor.edp.caf.cef.schema.base.element.BaseParameter;

/**
 * 元素 Parameter 默认实现
 *
 *
 */
public class DefaultParameter extends BaseParameter {
	public static final String KIND = "DefaultParameter";
	public DefaultParameter(){
		setKind(KIND);
	}
}
