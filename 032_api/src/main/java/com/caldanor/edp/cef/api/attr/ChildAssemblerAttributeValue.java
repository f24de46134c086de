/*
 * The container annotation that Java fills when ChildAssemblerAttribute is repeated on one type;
 * its target and retention match that annotation.
 */
package com.caldanor.edp.cef.api.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ChildAssemblerAttributeValue {
	public ChildAssemblerAttribute[] value();
}
