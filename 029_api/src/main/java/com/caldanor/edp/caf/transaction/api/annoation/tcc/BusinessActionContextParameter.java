/*
 * Runtime-retained annotation for method parameters and fields, so its settings can be read by
 * reflection when the annotated member is processed.
 */
package com.caldanor.edp.caf.transaction.api.annoation.tcc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD})
public @interface BusinessActionContextParameter {
    String paramName() default "";

    /**
     * 是否是分库分表键
     */
    boolean isShardingParam() default false;

    // Defaults to -1, a value no zero-based position can take.
    int index() default -1;

    /**
     * 用以指明参数来源为属性
     */
    boolean isParamInProperty() default false;
}
