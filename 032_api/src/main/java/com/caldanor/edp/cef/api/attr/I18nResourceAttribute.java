/*
 * A runtime type annotation that names a resource info class through its required resourceInfoType
 * member.
 */
package com.caldanor.edp.cef.api.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface I18nResourceAttribute {
    Class resourceInfoType();
}
