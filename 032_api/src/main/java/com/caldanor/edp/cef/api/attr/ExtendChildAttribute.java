/*
 * A field-level runtime annotation whose only member, objectCode, is required and gives the
 * annotated field its object code.
 */
package com.caldanor.edp.cef.api.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
//声明childSke类的属性
public @interface ExtendChildAttribute {
    String objectCode();
}
