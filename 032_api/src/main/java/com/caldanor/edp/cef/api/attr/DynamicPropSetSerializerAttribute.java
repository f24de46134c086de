/*
 * A runtime type annotation listing serializer classes; the array is required but may be given
 * empty as {}.
 */
package com.caldanor.edp.cef.api.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DynamicPropSetSerializerAttribute {
    Class[] serializers();
}
