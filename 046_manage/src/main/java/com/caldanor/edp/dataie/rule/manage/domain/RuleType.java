/*
 * Import and export rule kinds with integer codes 0 and 1; each constructor registers its constant
 * so forValue can resolve a stored code.
 */
package com.caldanor.edp.dataie.rule.manage.domain;

import java.util.HashMap;
import java.util.Map;

/**
 * 规则类型
 */
public enum RuleType {
  //数据导入
  DataImport(0),

  //数据导出
  DataExport(1);

  private int intValue;
  private static Map<Integer, RuleType> mappings;

  private synchronized static Map<Integer, RuleType> getMappings() {
    if (mappings == null) {
      mappings = new HashMap<Integer, RuleType>();
    }
    return mappings;
  }

  private RuleType(int value) {
    intValue = value;
    RuleType.getMappings().put(value, this);
  }

  public int getValue() {
    return intValue;
  }

  /**
   * Returns null for codes other than 0 and 1.
   */
  public static RuleType forValue(int value) {
    return getMappings().get(value);
  }
}
