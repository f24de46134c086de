/*
 * Type-only runtime annotation holding determination classes for the after-PU-execution stage.
 */
package com.caldanor.edp.qdp.api.action.determination.attributes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 执行pu动作后的确定性Attribute
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AfterExecutePUDtmsAttribute {
    /**
     * Raw Class array with no default, so each use must list it; an empty array compiles.
     */
    Class[] determinations();
}
