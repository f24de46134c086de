/*
 * Describes one extra display field of a task: a code, a TaskFieldType and an expression or
 * constant string whose result must match that type. Lombok supplies the constructors, equals,
 * hashCode and toString, and skips the accessors because they are written out here.
 */
package com.caldanor.edp.task.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 扩展显示字段DTO
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ExtendField {
  /**
   * 扩展显示字段编码
   */
  private String code;
  /**
   * 扩展显示字段类型
   */
  private TaskFieldType fieldType;
  /**
   * 扩展显示字段运算表达式，可以是常量,表达式结果类型必须与字段类型匹配
   */
  private String expressionValue;


  public String getCode() {
    return code;
  }

  public TaskFieldType getFieldType() {
    return fieldType;
  }

  public String getExpressionValue() {
    return expressionValue;
  }

  public void setCode(String code) {
    this.code = code;
  }

  /**
   * Only assigns the type; expressionValue is not re-checked against it, so the two must be kept
   * consistent together.
   */
  public void setFieldType(TaskFieldType fieldType) {
    this.fieldType = fieldType;
  }

  public void setExpressionValue(String expressionValue) {
    this.expressionValue = expressionValue;
  }
}
