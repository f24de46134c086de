/*
 * A runtime method annotation tying a setter to a property name, mirroring PropertyGetAtrribute
 * for reads.
 */
package com.caldanor.edp.cef.api.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 该标签用于属性SET方法
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PropertySetAtrribute {
	String propName();
}
