/*
 * Method-level and kept at runtime; none of its four string members has a default, so each use
 * must give the object code, ID, key field and parent field.
 */
package com.caldanor.edp.cef.api.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
//声明child类的属性
//无论是一对多的child还是一对一的child都应该加此标签
public @interface ChildAttribute 
{
	//声明对象编号
	String objectCode();
	//声明对象Id
	String id();
	//声明子级主键字段ID
	String keyFieldName();
	//声明子级的外键的父字段名称（一般都是ID）
	String parentFieldName();
}
