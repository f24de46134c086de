/*
 * Annotation that tags a class with an id and a code. Its RUNTIME retention lets code read the
 * values through reflection.
 */
package com.caldanor.edp.qdp.api.action.condition.attributes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface PUConditionAttribute
{
    /**
     * Action编号
     */
    String id();

    String code();
}
