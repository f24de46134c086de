/*
 * Type-only runtime annotation holding validation classes for the after-data-render stage.
 */
package com.caldanor.edp.qdp.api.action.validation.attributes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 后端渲染后的校验规则Attribute
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AfterDataRenderValsAttribute {
    /**
     * Raw Class array with no default, so each use must list it; an empty array compiles.
     */
    Class[] validations();
}
