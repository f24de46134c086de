package com.caldanor.edp.cef.designtime.api.collection;

import com.caldanor.edp.cef.designtime.api.element.GspEnumValue;

/**
 * Enumeration values of a field.
 */
public class GspEnumValueCollection extends BaseList<GspEnumValue> {
}
