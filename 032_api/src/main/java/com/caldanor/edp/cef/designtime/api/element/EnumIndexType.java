package com.caldanor.edp.cef.designtime.api.element;

/**
 * Whether an enumeration field stores the values' integer or string index.
 */
public enum EnumIndexType {
    Integer,
    String
}
