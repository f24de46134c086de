package com.caldanor.edp.cef.entity.entity.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 属性,用于从Model中标识Entity的Key(主键) 。
 */
@Target({ElementType.FIELD})
public @interface EntityKeyAttribute {
}
