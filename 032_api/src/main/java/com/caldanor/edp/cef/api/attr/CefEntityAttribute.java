/*
 * A type annotation kept at runtime, with three required class members: the entity action type,
 * the action implementation type and entityAllType.
 */
package com.caldanor.edp.cef.api.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CefEntityAttribute标签该类，声明实体的类型
 *
 *
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface CefEntityAttribute {

    Class entityActionType();

    Class entityActionImplType();

    Class entityAllType();
}
