/*
 * Type-only runtime annotation holding QO validation classes, readable by reflection at run time.
 */
package com.caldanor.edp.qdp.api.action.validation.attributes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * QO校验规则Attribute
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface QOValidationAttribute {
    /**
     * Raw Class array with no default, so each use must list it.
     */
    Class[] validations();
}
