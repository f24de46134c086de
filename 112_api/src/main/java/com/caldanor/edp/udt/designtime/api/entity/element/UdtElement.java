package com.caldanor.edp.udt.designtime.api.entity.element;

import com.caldanor.edp.cef.designtime.api.entity.GspCommonField;

/**
 * An element of a complex UDT.
 */
public class UdtElement extends GspCommonField {
}
