/*
 * A type annotation kept at runtime; neither class member has a default, so every use must supply
 * both classes.
 */
package com.caldanor.edp.cef.api.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CefDataattribute标签该类，声明数据接口和序列化器
 *
 *
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface CefDataAttribute {
	Class dataInterfaceType();
	
	Class serItemType();
}
