/*
 * Maps file formats to fixed integer codes and back; forValue looks up a code and returns null if
 * it is unregistered.
 */
package com.caldanor.edp.dataie.rule.manage.domain;

import java.util.HashMap;
import java.util.Map;

public enum FileType {
  // Excel
  XLS(0),
  XLSM(1),
  XLSX(2),
  // wps
  ET(3),
  ETT(4),
  // xml文件
  XML(5),
  // pdf文件
  PDF(6),
  // csv文件
  CSV(7);
  private int intValue;
  private static Map<Integer, FileType> mappings;

  /**
   * Built lazily because enum constants are constructed before static initializers run; an
   * initializer on the field would wipe the entries already registered.
   */
  private synchronized static Map<Integer, FileType> getMappings() {
    if (mappings == null) {
      mappings = new HashMap<Integer, FileType>();
    }
    return mappings;
  }

  private FileType(int value) {
    intValue = value;
    FileType.getMappings().put(value, this);
  }

  public int getValue() {
    return intValue;
  }

  public static FileType forValue(int value) {
    return getMappings().get(value);
  }
}
