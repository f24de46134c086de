/*
 * Asynchronous and synchronous event types with integer codes; BizEvent stores its type through
 * this enum.
 */
package com.caldanor.edp.event.stream.center.api.entity;

import java.util.HashMap;

public enum BizEventType {
  ASYNC(0),
  SYNC(1);

  private int intValue;
  private static HashMap<Integer, BizEventType> mappings;

  private synchronized static HashMap<Integer, BizEventType> getMappings() {
    if (mappings == null) {
      mappings = new HashMap<Integer, BizEventType>();
    }
    return mappings;
  }

  private BizEventType(int value) {
    intValue = value;
    BizEventType.getMappings().put(value, this);
  }

  public int getValue() {
    return intValue;
  }

  /**
   * Maps a stored code back to the constant: 0 gives ASYNC, 1 gives SYNC, and anything else gives
   * null.
   */
  public static BizEventType forValue(int value) {
    return getMappings().get(value);
  }
}
