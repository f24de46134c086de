/*
 * A method annotation that holds the default as an int; the value is required and visible to
 * reflection at runtime.
 */
package com.caldanor.edp.cef.api.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
//指示Enum属性的DefaultValue
public @interface EnumDVAttribute
{
	  //获取或设置默认值
	int defaultValue();

}
