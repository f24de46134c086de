/*
 * Type-only runtime annotation listing process unit ids in a required String array, which may be
 * empty.
 */
package com.caldanor.edp.qdp.api.attributes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 针对特殊ProcessUnit注解
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ProcessUnitListAttribute {
    String[] puIdList();
}
