package com.caldanor.edp.cef.entity.entity.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 属性,用于从Model中标识Entity的父类的存储属性的Key属性 。
 */
@Target({ElementType.FIELD})
public @interface EntityParentKeyAttribute {
}
