/*
 * Three action call types, each carrying an integer code that forValue maps back to its constant.
 */
package com.caldanor.edp.event.stream.center.api.entity;

import java.util.HashMap;

/**
 * 动作调用类型
 */
public enum ActionCallType {
  /**
   * 服务
   */
  ASSEMBLY(0),
  /**
   * 组件
   */
  COMPONENT(1),
  /**
   * java类
   */
  BEAN(2);

  private int intValue;
  private static HashMap<Integer, ActionCallType> mappings;

  private synchronized static HashMap<Integer, ActionCallType> getMappings() {
    if (mappings == null) {
      mappings = new HashMap<>();
    }
    return mappings;
  }

  private ActionCallType(int value) {
    intValue = value;
    // Enum constructors may not read the non-constant static field directly, so registration goes
    // through getMappings, which creates the map on first use.
    ActionCallType.getMappings().put(value, this);
  }

  public int getValue() {
    return intValue;
  }

  public static ActionCallType forValue(int value) {
    return getMappings().get(value);
  }
}
