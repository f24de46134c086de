/*
 * Declares a class-level annotation kept at run time and inherited by subclasses; its one required
 * accessorType string has no default value.
 */
package com.caldanor.edp.caf.cef.rt.api.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface CommonDataAccessorHandler {
    String accessorType();
}
