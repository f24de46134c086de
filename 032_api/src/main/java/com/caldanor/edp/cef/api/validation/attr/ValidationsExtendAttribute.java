/*
 * Runtime-retained type annotation that splits validators into preceding and following class
 * arrays, alongside owning types and child assemblers. All four elements are required.
 */
package com.caldanor.edp.cef.api.validation.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ValidationsExtendAttribute
{
	Class[] belongingTypes();
	//依赖的前序校验器
	Class[] beforeValidations();
	Class[] afterValidations();
	Class[] childAssemblers();
}
