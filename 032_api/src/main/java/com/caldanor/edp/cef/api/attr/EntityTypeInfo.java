/*
 * A runtime type annotation with the same four required members as ChildEntityAttribute, a node
 * code plus three classes, but it is not repeatable.
 */
package com.caldanor.edp.cef.api.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
//声明child类的属性
//无论是一对多的child还是一对一的child都应该加此标签
public @interface EntityTypeInfo {
    String nodeCode();

    Class entityActionType();

    Class entityAllType();

    Class entityActionImplType();

}
