package com.caldanor.edp.caf.transaction.api.annoation.tcc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 二阶段业务动作
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@Inherited
public @interface TwoPhaseBusinessAction {

    /**
     * TCC名称
     */
    String name();

    /**
     * 确认方法
     */
    String confirmMethod() default "confirm";

    /**
     * 回滚方法
     */
    String cancelMethod() default "cancel";
}
