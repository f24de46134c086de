/*
 * A runtime type annotation listing classes in types; the array is required but may be given empty
 * as {}.
 */
package com.caldanor.edp.cef.api.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用在所有特性类上，用于设置直接属性信息
 *
 */

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface PropertyInfosAttribute {
	Class[] types();
}
