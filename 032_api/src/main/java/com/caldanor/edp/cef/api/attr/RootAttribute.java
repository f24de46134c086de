/*
 * A runtime type annotation for the root; its three string members are all required.
 */
package com.caldanor.edp.cef.api.attr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * 该标签只加在根上。主要用于声明DBO，主键字段ID和objectCode.
 *
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RootAttribute {
  //声明对象编号
  String objectCode();

  //声明主键字段ID
  String keyFieldName();

  //声明Id
  String id();
  /**
   * An interface constant, implicitly public static final, not an annotation member, so it is read
   * as RootAttribute.DefaultKeyFieldName and never set per use.
   */
  String DefaultKeyFieldName = "ID";
}
