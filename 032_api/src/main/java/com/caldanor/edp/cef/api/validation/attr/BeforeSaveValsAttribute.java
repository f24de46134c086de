/*
 * Runtime-retained type annotation listing, as class arrays, the owning types, validators and
 * child assemblers for before-save checks. No element has a default value.
 */
package com.caldanor.edp.cef.api.validation.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
/**
	保存前检查

	强一致性检查，用于判断是否可以保存当前聚合数据，通常用非空、取值范围、枚举等检查

 */
public @interface BeforeSaveValsAttribute{
	Class[] belongingTypes();
	Class[] validations();
	Class[] childAssemblers();
}
