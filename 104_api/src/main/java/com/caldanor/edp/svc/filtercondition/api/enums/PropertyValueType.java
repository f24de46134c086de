/*
 * Data types a comparison item can declare for its compared property.
 */
package com.caldanor.edp.svc.filtercondition.api.enums;

public enum PropertyValueType {
  String,
  Int16,
  Int32,
  Int64,
  Decimal,
  Double,
  Byte,
  Char,
  Boolean,
  DateTime,
  Array
}
