// Stand-in for the maker's framework annotation @Collect: marks a service interface whose implementations are collected.
package io.iec.edp.caf.multicontext.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Collect {
}
