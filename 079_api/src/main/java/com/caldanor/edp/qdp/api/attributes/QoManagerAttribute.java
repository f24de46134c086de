/*
 * Type-only runtime annotation tying a QO manager to an entity class, a config id and a VO code,
 * each required.
 */
package com.caldanor.edp.qdp.api.attributes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * QO管理器相关信息注解
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface QoManagerAttribute {
    Class entityType();

    String configId();

    String voCode();
}
