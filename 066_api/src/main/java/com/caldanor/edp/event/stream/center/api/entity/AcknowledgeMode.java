/*
 * Two acknowledgement modes, each tied to an integer code, with a static map from code back to
 * constant.
 */
package com.caldanor.edp.event.stream.center.api.entity;

import java.util.HashMap;

public enum AcknowledgeMode {
  MANUAL(0),
  AUTO(1);

  private int intValue;
  private static HashMap<Integer, AcknowledgeMode> mappings;

  private synchronized static HashMap<Integer, AcknowledgeMode> getMappings() {
    if (mappings == null) {
      mappings = new HashMap<>();
    }
    return mappings;
  }

  private AcknowledgeMode(int value) {
    intValue = value;
    AcknowledgeMode.getMappings().put(value, this);
  }

  public int getValue() {
    return intValue;
  }

  /**
   * Returns null for any code other than 0 or 1 rather than throwing.
   */
  public static AcknowledgeMode forValue(int value) {
    return getMappings().get(value);
  }
}
