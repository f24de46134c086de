/*
 * Runtime-visible, class-level annotation that carries a metadata id and a code. Neither attribute
 * has a default, so every use must supply both.
 */
package com.caldanor.edp.sgf.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EapiService {
    /**
     * 检索元数据Id
     */
    String id();

    /**
     * 检索元数据编号
     */
    String code();
}
