package com.caldanor.edp.svc.filtercondition.api.enums;

/**
 * Most operators come in positive and negated pairs, for example Contains and NotContains.
 */
public enum ComparisionOperator {
  /// 大于
  GreaterThan,
  /// 大于等于
  GreaterThanOrEqual,
  /// 小于
  LessThan,
  /// 小于等于
  LessThanOrEqual,
  /// 等于
  Equal,
  /// 不等于
  NotEqual,
  /// 包含
  Contains,
  /// 不包含
  NotContains,
  /// 开始包含
  StartsWith,
  /// 开始不包含
  NotStartsWith,
  /// 结束包含
  EndsWith,
  /// 结束不包含
  NotEndsWith,
  /// 为空
  IsNull,
  /// 不为空
  IsNotNull,
  /// 在其中
  In,
  /// 不在其中
  NotIn
}
