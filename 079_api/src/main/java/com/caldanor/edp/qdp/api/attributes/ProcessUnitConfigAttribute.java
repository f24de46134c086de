/*
 * Type-only runtime annotation carrying a process unit's id and code as two required strings.
 */
package com.caldanor.edp.qdp.api.attributes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * ProcessUnit自定义配置注解
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ProcessUnitConfigAttribute {
    String id();

    String code();
}
