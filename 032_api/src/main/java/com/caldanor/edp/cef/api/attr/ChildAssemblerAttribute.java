/*
 * A repeatable runtime type annotation mapping a child node code to an assembler class; several
 * uses on one class are collected into ChildAssemblerAttributeValue.
 */
package com.caldanor.edp.cef.api.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Repeatable(ChildAssemblerAttributeValue.class)
//该标签应该加在Child类上
public @interface ChildAssemblerAttribute {
	String nodeCode();
	
	Class assemblerType();
}
