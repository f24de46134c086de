/*
 * Method-level and kept at runtime, so reflection can obtain the required assoUdtDataType class
 * from the annotated method.
 */
package com.caldanor.edp.cef.api.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 关联引用和关联UDT使用此属性标签，配置数据类的类型
 */

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface EnrichedAssoUdtAttribute {
    Class assoUdtDataType();
}
