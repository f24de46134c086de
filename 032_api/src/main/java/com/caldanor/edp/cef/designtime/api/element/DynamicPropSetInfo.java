package com.caldanor.edp.cef.designtime.api.element;

/**
 * The dynamic property set of a field of object type DynamicProp; handed on as it is.
 */
public class DynamicPropSetInfo {
}
