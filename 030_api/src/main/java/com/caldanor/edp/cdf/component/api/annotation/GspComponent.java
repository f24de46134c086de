/*
 * Runtime class annotation that also makes the class a Spring component, with a bean name and a
 * separate id string.
 */
package com.caldanor.edp.cdf.component.api.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.core.annotation.AliasFor;
import org.springframework.stereotype.Component;

/**
 * GspComponent注解
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Component
public @interface GspComponent {
    /**
     * Aliased to Component's value, so setting it sets the Spring bean name.
     */
    @AliasFor(annotation = Component.class, attribute = "value")
    String value() default "";

    String id() default "";
}
