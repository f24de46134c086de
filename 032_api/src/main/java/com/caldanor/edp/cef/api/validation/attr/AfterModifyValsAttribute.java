/*
 * Runtime-retained type annotation listing, as class arrays, the owning types, validators and
 * child assemblers for after-modify checks. No element has a default, so every use must supply all
 * three arrays.
 */
package com.caldanor.edp.cef.api.validation.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
/**
 更新后(When AdjustDetermination Finished)检查

 在属性、结构字段修改后，要对本对象和所有内联子对象执行检查，比如：计算、联动带出等
 */
public @interface AfterModifyValsAttribute {
	Class[] belongingTypes();
	Class[] validations();
	Class[] childAssemblers();
}
