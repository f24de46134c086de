/*
 * A package-level annotation, kept at runtime, that stamps a package with a required version
 * string.
 */
package com.caldanor.edp.cef.api.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PACKAGE)
@Retention(RetentionPolicy.RUNTIME)
public @interface CefVersionAttribute {

	String version();

}
