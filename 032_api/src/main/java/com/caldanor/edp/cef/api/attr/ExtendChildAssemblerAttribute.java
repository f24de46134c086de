/*
 * A runtime type annotation pairing an extension child node code with an assembler class; unlike
 * ChildAssemblerAttribute, it is not repeatable.
 */
package com.caldanor.edp.cef.api.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
//该标签应该加在扩展Child类上
//一个类中针对多个扩展child仅加载一次标签
public @interface ExtendChildAssemblerAttribute {
	String nodeCode();
	
	Class assemblerType();
}
