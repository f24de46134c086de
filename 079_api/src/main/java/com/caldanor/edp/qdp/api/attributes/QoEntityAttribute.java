/*
 * Type-only runtime annotation with a QO entity's name and code plus a raw Class for its data
 * type; all three members are required.
 */
package com.caldanor.edp.qdp.api.attributes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * QO实体相关信息注解
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface QoEntityAttribute {
    String name();

    String code();

    /**
     * VO类型
     */
    Class qoDataType();
}
