/*
 * A method annotation kept at runtime; its required configType member names the class of the
 * nested type.
 */
package com.caldanor.edp.cef.api.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
//指示嵌套类型
public @interface NestedConfigAtrribute
{
	//指示嵌套类型
	Class configType();

}
