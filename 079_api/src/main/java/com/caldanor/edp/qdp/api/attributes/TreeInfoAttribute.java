/*
 * Type-only runtime annotation describing a tree with five String members and the int pathStepLen,
 * all required since none has a default.
 */
package com.caldanor.edp.qdp.api.attributes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 树形结构信息注解
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface TreeInfoAttribute {
    String pathField();

    /**
     * The only int member; nothing here limits its range.
     */
    int pathStepLen();

    String isDetailField();

    String layerField();

    String idField();

    String parentField();
}
