/*
 * Concrete property; the constructor sets kind to KIND, which deserialization replaces with the
 * JSON kind value.
 */
package com.caldanor.edp.caf.cef.schema.base.element.impl;

import com.caldanor.edp.caf.cef.schema.base.element.BaseProperty;

/**
 * 元素 Property 默认实现
 *
 *
 */
public class DefaultProperty extends BaseProperty {
	public static final String KIND = "DefaultProperty";

	public DefaultProperty(){
		setKind(KIND);
	}
}
