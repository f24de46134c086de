/*
 * Type-only runtime annotation holding data-query determination classes, readable by reflection at
 * run time.
 */
package com.caldanor.edp.qdp.api.action.determination.attributes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 数据查询确定性Attribute
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface QODeterminationAttribute {
    /**
     * Raw Class array with no default, so each use must list it; an empty array compiles.
     */
    Class[] determinations();
}
