/*
 * Runtime-retained type annotation that wires before-save checks as class arrays: owning types,
 * preceding and following validators, and child assemblers. Every use must supply all four.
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
public @interface BeforeSaveExtendValsAttribute{
	Class[] belongingTypes();
	Class[] beforeValidations();
	Class[] afterValidations();
	Class[] childAssemblers();
}
