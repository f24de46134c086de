package com.caldanor.edp.caf.cef.schema.base.element;

/**
 * 多语属性
 *
 */
public abstract class BaseMultilingualProperty extends BaseProperty {
}
