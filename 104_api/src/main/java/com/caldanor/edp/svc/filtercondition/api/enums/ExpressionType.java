/*
 * Two-value kind tag stored in a comparison item's expressType field.
 */
package com.caldanor.edp.svc.filtercondition.api.enums;

public enum ExpressionType {
  Value,
  Expression
}
