/*
 * Kept at runtime so that reflection can read parentPropName from the annotated method; the member
 * is required.
 */
package com.caldanor.edp.cef.api.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 关联UDT的属性描述标签，标注其父级属性的属性名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AssoUdtAtrribute {
    String parentPropName();
}
