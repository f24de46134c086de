/*
 * A repeatable runtime type annotation binding a child node code to its entity action type,
 * entityAllType and action implementation type; repeated uses are collected into
 * ChildEntitiesAttribute.
 */
package com.caldanor.edp.cef.api.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Repeatable(ChildEntitiesAttribute.class)
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ChildEntityAttribute {

    String nodeCode();

    Class entityActionType();

    Class entityAllType();

    Class entityActionImplType();
}
