/*
 * The string-valued counterpart of EnumDVAttribute for methods; strDefaultValue has no default, so
 * every use must state one.
 */
package com.caldanor.edp.cef.api.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
//指示Enum属性的DefaultValue
public @interface EnumDVStrAttribute
{

	  //字符串类型的默认值
	String strDefaultValue();


}
