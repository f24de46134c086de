/*
 * Type-only runtime annotation holding determination classes for the before-data-return stage.
 */
package com.caldanor.edp.qdp.api.action.determination.attributes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据返回前的确定性Attribute
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface BeforeDataReturnDtmsAttribute {
    /**
     * Raw Class array with no default, so each use must list it; an empty array compiles.
     */
    Class[] determinations();
}
