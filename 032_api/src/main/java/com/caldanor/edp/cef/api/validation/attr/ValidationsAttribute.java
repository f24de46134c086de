/*
 * Runtime-retained type annotation giving one arranged list of validators, with their owning types
 * and child assemblers, as class arrays.
 */
package com.caldanor.edp.cef.api.validation.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
//进行整理后的校验规则
public @interface ValidationsAttribute
{
	Class[] belongingTypes();
	Class[] validations();
	Class[] childAssemblers();
}
