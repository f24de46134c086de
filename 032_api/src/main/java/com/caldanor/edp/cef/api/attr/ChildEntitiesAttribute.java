/*
 * The container for repeated ChildEntityAttribute uses on a type; Java wraps two or more such
 * annotations into its value array.
 */
package com.caldanor.edp.cef.api.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ChildEntitiesAttribute {
    ChildEntityAttribute[] value();
}
