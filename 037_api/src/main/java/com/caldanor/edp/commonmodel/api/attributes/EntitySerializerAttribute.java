/*
 * Declares an annotation kept at runtime, so reflection can read the serializer class it names.
 */
package com.caldanor.edp.commonmodel.api.attributes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface EntitySerializerAttribute {
  Class serializerType();
}
