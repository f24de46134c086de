/*
 * Concrete multilingual property whose constructor sets its kind to KIND through setKind, the
 * value getKind can later report.
 */
package com.caldanor.edp.caf.cef.schema.base.element.impl;

import com.caldanor.edp.caf.cef.schema.base.element.BaseMultilingualProperty;

/**
 * 多语属性 默认实现
 *
 */
public class DefaultMultillingualProperty extends BaseMultilingualProperty {
	public static final String KIND = "DefaultMultillingualProperty";

	public DefaultMultillingualProperty(){
		setKind(KIND);
	}
}
